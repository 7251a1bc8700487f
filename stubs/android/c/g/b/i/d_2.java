package c.g.b.i;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Realtime Database DatabaseReference (see g_2 for the whole stand-in). */
public class d_2 extends Query {

    d_2(g_2 database, List<String> path) {
        super(database, path, false, null, 0);
    }

    /** child(path). */
    public d_2 b(String child) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(g_2.split(child));
        return new d_2(database, childPath);
    }

    /** keepSynced(keep): everything is held in memory already. */
    public void a(boolean keep) {
    }

    /** push(): a new child under a time-ordered key. */
    public d_2 g() {
        return b(database.pushKey());
    }

    /** setValue(value); null removes the value. */
    public Task<Void> a(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }
}
