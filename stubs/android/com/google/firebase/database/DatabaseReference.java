package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Realtime Database DatabaseReference (see FirebaseDatabase). */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, false, null, 0);
    }

    public DatabaseReference child(String child) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.split(child));
        return new DatabaseReference(database, childPath);
    }

    /** Everything is held in memory already. */
    public void keepSynced(boolean keep) {
    }

    /** A new child under a time-ordered key. */
    public DatabaseReference push() {
        return child(database.pushKey());
    }

    /** A null value removes the value. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        // Already complete; the real task completes only when the server confirms the write.
        return Tasks.forResult(null);
    }
}
