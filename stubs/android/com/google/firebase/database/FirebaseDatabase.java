package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not
 * served here; its server cannot be reached), with the members PincodeChatFragment calls. The
 * database is an in-memory tree held by this process (nested maps, children ordered by key), so
 * what one screen writes is read back by every listener. Push keys are ordered by time, server
 * timestamps are filled in on write, and listeners are told asynchronously on the main looper, as
 * the real client does.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    static final Gson GSON = new Gson();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Query.Registration> registrations = new ArrayList<>();
    private long lastPushTime;
    private long pushSequence;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts;
    }

    /** A key of 8 time characters and 12 sequence characters; later keys sort after earlier ones. */
    synchronized String pushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        pushSequence = now == lastPushTime ? pushSequence + 1 : 0;
        lastPushTime = now;
        return encode(now, 8) + encode(pushSequence, 12);
    }

    private static String encode(long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = PUSH_CHARS.charAt((int) (value % 64));
            value /= 64;
        }
        return new String(chars);
    }

    /** The value at a path, copied, or null when nothing is stored there. */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    /** Replaces the value at a path (null deletes it) and tells the listeners what changed. */
    synchronized void write(List<String> path, Object value) {
        Object stored = store(value);
        TreeMap<String, Object> parent = root;
        List<TreeMap<String, Object>> parents = new ArrayList<>();
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(parent);
            Object child = parent.get(path.get(i));
            if (!(child instanceof TreeMap)) {
                if (stored == null) return;
                child = new TreeMap<String, Object>();
                parent.put(path.get(i), child);
            }
            //noinspection unchecked
            parent = (TreeMap<String, Object>) child;
        }
        if (stored == null) {
            parent.remove(path.get(path.size() - 1));
            // Empty nodes are not kept.
            for (int i = parents.size() - 1; i >= 0 && parent.isEmpty(); i--) {
                parents.get(i).remove(path.get(i));
                parent = parents.get(i);
            }
        } else {
            parent.put(path.get(path.size() - 1), stored);
        }
        for (Query.Registration registration : registrations) {
            registration.refresh();
        }
    }

    synchronized void register(Query.Registration registration) {
        registrations.add(registration);
        registration.refresh();
    }

    synchronized void unregister(Object listener) {
        registrations.removeIf(registration -> registration.target == listener);
    }

    static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    /** Converts a written value into the tree's form: maps by key, whole numbers as Long, the server timestamp as now. */
    private static Object store(Object value) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (ServerValue.TIMESTAMP.equals(map)) return System.currentTimeMillis();
            TreeMap<String, Object> node = new TreeMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object child = store(entry.getValue());
                if (child != null) node.put(String.valueOf(entry.getKey()), child);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) ? (Object) ((Number) value).longValue() : (Object) number;
        }
        return value;
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        }
        return copy;
    }
}
