// Stand-in for firebase-database's com.google.firebase.database.DatabaseReference (firebase-database
// is served by no registry here): a path into FirebaseDatabase's in-memory tree. setValue replaces
// the node, updateChildren writes every given path in one step (multi-path update), removeValue
// deletes, push makes a new chronologically ordered child key on the client.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /** The reference at pathString (one key or a/b/c) below this one. */
    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        String[] relative = MemoryTree.parsePath(pathString);
        if (relative.length == 0) {
            throw new IllegalArgumentException("Can't pass null or empty string to child()");
        }
        return new DatabaseReference(database, MemoryTree.concat(path, relative));
    }

    /** A new child with a unique key that sorts after the keys pushed before it. */
    @NonNull
    public DatabaseReference push() {
        return child(PushIdGenerator.next());
    }

    /** The last key of the path, null at the root. */
    @Nullable
    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        try {
            database.tree.set(path, value);
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** Writes each key of update (a child key or a path below this reference) together, or none. */
    @NonNull
    public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        try {
            database.tree.update(path, update);
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @NonNull
    public Task<Void> removeValue() {
        return setValue(null);
    }

    /**
     * Stand-in only: a copy of what is stored at this path (maps, strings, booleans, longs,
     * doubles) or null, so tests can read back writes. The real library reads through listeners.
     */
    @Nullable
    public Object getStoredValue() {
        return database.tree.get(path);
    }

    @NonNull
    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
