package c.g.b.i;

/** Stand-in for the Realtime Database DatabaseError (see g_2); the in-memory database never fails, so none is made. */
public class c_2 {
}
