// Stand-in for firebase-database's com.google.firebase.database.FirebaseDatabase (firebase-database
// is served by no registry here): one in-memory JSON tree per process, reached through
// DatabaseReference. There is no server to sync with; writes are applied to the tree at once.
package com.google.firebase.database;

import android.util.Log;

import androidx.annotation.NonNull;

public class FirebaseDatabase {

    private static final String TAG = "FirebaseDatabase";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final MemoryTree tree = new MemoryTree();
    private volatile boolean used;
    private volatile boolean persistenceEnabled;

    private FirebaseDatabase() {
    }

    @NonNull
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** A reference to the root of the tree. */
    @NonNull
    public DatabaseReference getReference() {
        used = true;
        return new DatabaseReference(this, new String[0]);
    }

    /**
     * Must come before any other use of the instance. The tree lives in memory only, so the setting
     * is recorded but changes nothing; a late call is logged instead of failing the caller's thread.
     */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (used) {
            Log.w(TAG, "setPersistenceEnabled() called after the database was already in use; ignored");
            return;
        }
        persistenceEnabled = enabled;
    }

    boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }
}
