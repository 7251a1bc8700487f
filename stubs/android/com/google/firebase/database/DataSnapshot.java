package com.google.firebase.database;

import java.util.Map;

/** Stand-in for the Realtime Database DataSnapshot (see FirebaseDatabase). */
public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** A Map for a node, the plain value for a leaf, null when empty. */
    public Object getValue() {
        return FirebaseDatabase.copy(value);
    }

    /** The value read into an object of that class by its field names. */
    public <T> T getValue(Class<T> type) {
        // Gson matches field names, not the real client's getters, setters and @PropertyName.
        return value == null ? null : FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), type);
    }

    public String getKey() {
        return key;
    }
}
