package c.g.b.i;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Stand-in for the Realtime Database Query (see g_2 for the whole stand-in). The callers never
 * name this type, so it keeps its plain name. Children are ordered by key; orderByKey, endAt and
 * limitToLast narrow the window a listener sees.
 */
public class Query {

    final g_2 database;
    final List<String> path;
    private final boolean byKey;
    private final String endKey;
    private final int lastCount;

    Query(g_2 database, List<String> path, boolean byKey, String endKey, int lastCount) {
        this.database = database;
        this.path = path;
        this.byKey = byKey;
        this.endKey = endKey;
        this.lastCount = lastCount;
    }

    /** orderByKey(). */
    public Query c() {
        return new Query(database, path, true, endKey, lastCount);
    }

    /** limitToLast(limit). */
    public Query a(int limit) {
        return new Query(database, path, byKey, endKey, limit);
    }

    /** endAt(key): keys up to and including this one. */
    public Query a(String key) {
        return new Query(database, path, byKey, key, lastCount);
    }

    /** addValueEventListener: told now and on every change of the value in this window. */
    public q a(final q listener) {
        database.register(new Registration() {
            private Object last;
            private boolean told;

            @Override
            void refresh() {
                final Object value = window();
                if (told && Objects.equals(value, last)) return;
                told = true;
                last = value;
                g_2.post(() -> listener.a(new b_2(key(), value)));
            }
        });
        return listener;
    }

    /** addChildEventListener: each child of the window is added now; later adds, removals and changes follow. */
    public a_2 a(final a_2 listener) {
        database.register(new Registration() {
            private Map<String, Object> last = new LinkedHashMap<>();

            @Override
            void refresh() {
                Map<String, Object> children = children(window());
                for (Map.Entry<String, Object> old : last.entrySet()) {
                    if (!children.containsKey(old.getKey())) {
                        b_2 removed = new b_2(old.getKey(), old.getValue());
                        g_2.post(() -> listener.a(removed));
                    }
                }
                String previous = null;
                for (Map.Entry<String, Object> child : children.entrySet()) {
                    b_2 snapshot = new b_2(child.getKey(), child.getValue());
                    String previousKey = previous;
                    if (!last.containsKey(child.getKey())) {
                        g_2.post(() -> listener.b(snapshot, previousKey));
                    } else if (!Objects.equals(last.get(child.getKey()), child.getValue())) {
                        g_2.post(() -> listener.a(snapshot, previousKey));
                    }
                    previous = child.getKey();
                }
                last = children;
            }
        });
        return listener;
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** The value this query sees: the stored value, its children cut to the window. */
    Object window() {
        Object value = database.read(path);
        if (!(value instanceof Map) || (endKey == null && lastCount == 0)) return value;
        Map<String, Object> children = children(value);
        List<String> keys = new ArrayList<>(children.keySet());
        if (endKey != null) keys.removeIf(key -> key.compareTo(endKey) > 0);
        if (lastCount > 0 && keys.size() > lastCount) keys = keys.subList(keys.size() - lastCount, keys.size());
        Map<String, Object> window = new LinkedHashMap<>();
        for (String key : keys) window.put(key, children.get(key));
        return window.isEmpty() ? null : window;
    }

    static Map<String, Object> children(Object value) {
        Map<String, Object> children = new LinkedHashMap<>();
        if (value instanceof Map) {
            //noinspection unchecked
            children.putAll(new TreeMap<>((Map<String, Object>) value));
        }
        return children;
    }

    /** One listener and what it was last told. */
    abstract static class Registration {
        abstract void refresh();
    }
}
