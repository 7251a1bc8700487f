package c.g.b.i;

import java.util.Map;

/** Stand-in for the Realtime Database DataSnapshot (see g_2 for the whole stand-in). */
public class b_2 {

    private final String key;
    private final Object value;

    b_2(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** getChildrenCount(). */
    public long a() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** getValue(): a Map for a node, the plain value for a leaf, null when empty. */
    public Object d() {
        return g_2.copy(value);
    }

    /** getValue(type): the value read into an object of that class by its field names. */
    public <T> T a(Class<T> type) {
        return value == null ? null : g_2.GSON.fromJson(g_2.GSON.toJsonTree(value), type);
    }

    /** getKey(). */
    public String b() {
        return key;
    }
}
