package c.g.b.i;

/** Stand-in for the Realtime Database ChildEventListener (see g_2). */
public interface a_2 {

    /** onChildAdded(snapshot, previousChildName). */
    void b(b_2 snapshot, String previousChildName);

    /** onChildChanged(snapshot, previousChildName). */
    void a(b_2 snapshot, String previousChildName);

    /** onChildRemoved(snapshot). */
    void a(b_2 snapshot);

    /** onChildMoved(snapshot, previousChildName); keys never change order here, so it is never called. */
    void c(b_2 snapshot, String previousChildName);

    /** onCancelled(error). */
    void a(c_2 error);
}
