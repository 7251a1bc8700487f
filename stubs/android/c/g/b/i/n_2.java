package c.g.b.i;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the Realtime Database ServerValue (see g_2): the placeholder the database replaces with its time on write. */
public class n_2 {

    /** TIMESTAMP. */
    public static final Map<String, String> a = Collections.singletonMap(".sv", "timestamp");
}
