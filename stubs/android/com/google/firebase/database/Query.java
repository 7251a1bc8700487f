package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Stand-in for the Realtime Database Query (see FirebaseDatabase). Children are ordered by key;
 * orderByKey, endAt and limitToLast narrow the window a listener sees.
 */
public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final boolean byKey;
    private final String endKey;
    private final int lastCount;

    Query(FirebaseDatabase database, List<String> path, boolean byKey, String endKey, int lastCount) {
        this.database = database;
        this.path = path;
        this.byKey = byKey;
        this.endKey = endKey;
        this.lastCount = lastCount;
    }

    public Query orderByKey() {
        return new Query(database, path, true, endKey, lastCount);
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, byKey, endKey, limit);
    }

    /** Keys up to and including this one. */
    public Query endAt(String key) {
        return new Query(database, path, byKey, key, lastCount);
    }

    /** Told now and on every change of the value in this window. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        database.register(new Registration(listener) {
            private Object last;
            private boolean told;

            @Override
            void refresh() {
                final Object value = window();
                if (told && Objects.equals(value, last)) return;
                told = true;
                last = value;
                FirebaseDatabase.post(() -> listener.onDataChange(new DataSnapshot(key(), value)));
            }
        });
        return listener;
    }

    /** Each child of the window is added now; later adds, removals and changes follow. */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        database.register(new Registration(listener) {
            private Map<String, Object> last = new LinkedHashMap<>();

            @Override
            void refresh() {
                Map<String, Object> children = children(window());
                for (Map.Entry<String, Object> old : last.entrySet()) {
                    if (!children.containsKey(old.getKey())) {
                        DataSnapshot removed = new DataSnapshot(old.getKey(), old.getValue());
                        FirebaseDatabase.post(() -> listener.onChildRemoved(removed));
                    }
                }
                String previous = null;
                for (Map.Entry<String, Object> child : children.entrySet()) {
                    DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                    String previousKey = previous;
                    if (!last.containsKey(child.getKey())) {
                        FirebaseDatabase.post(() -> listener.onChildAdded(snapshot, previousKey));
                    } else if (!Objects.equals(last.get(child.getKey()), child.getValue())) {
                        FirebaseDatabase.post(() -> listener.onChildChanged(snapshot, previousKey));
                    }
                    previous = child.getKey();
                }
                last = children;
            }
        });
        return listener;
    }

    /** Stops telling the listener. As on the real client, a reference also stops it on its queries. */
    public void removeEventListener(ValueEventListener listener) {
        database.unregister(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(listener);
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
        final Object target;

        Registration(Object target) {
            this.target = target;
        }

        abstract void refresh();
    }
}
