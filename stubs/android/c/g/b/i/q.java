package c.g.b.i;

/** Stand-in for the Realtime Database ValueEventListener (see g_2). */
public interface q {

    /** onDataChange(snapshot). */
    void a(b_2 snapshot);

    /** onCancelled(error). */
    void a(c_2 error);
}
