// Stand-in for Firebase Realtime Database (not served): a path in the in-process database.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes apply at once to the one tree of the process and their Tasks are already successful;
 * listeners hear of them on the main thread.
 */
public class DatabaseReference {
    final FirebaseDatabase db;
    final List<String> path;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        Nodes.checkPath(path);
        this.db = db;
        this.path = Collections.unmodifiableList(path);
    }

    /** A reference below this one; the path may have several keys ("a/b/c"). */
    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Nodes.parsePath(pathString));
        return new DatabaseReference(db, childPath);
    }

    DatabaseReference childRef(String key) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(key);
        return new DatabaseReference(db, childPath);
    }

    /** A child under a new key that sorts after every key pushed before it. */
    @NonNull
    public DatabaseReference push() {
        return childRef(db.nextPushKey());
    }

    /** The last key of the path, null for the root. */
    @Nullable
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces everything here with value; null removes it. */
    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        writes.put(path, value);
        db.write(writes);
        return Tasks.forResult(null);
    }

    /** Sets each key (a relative path) to its value in one write, leaving other children as they are. */
    @NonNull
    public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            List<String> keys = Nodes.parsePath(e.getKey());
            if (keys.isEmpty()) throw new DatabaseException("Invalid key in updateChildren: '" + e.getKey() + "'");
            List<String> target = new ArrayList<>(path);
            target.addAll(keys);
            Nodes.checkPath(target);
            writes.put(target, e.getValue());
        }
        db.write(writes);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** The listener gets the current value, then every change, until it is removed. */
    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        db.addListener(this, listener, null);
        return listener;
    }

    /** The listener gets the current value once. */
    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        db.readOnce(this, listener);
    }

    /** The listener gets onChildAdded for each child there now, then every added, changed or removed child. */
    @NonNull
    public ChildEventListener addChildEventListener(@NonNull ChildEventListener listener) {
        db.addListener(this, null, listener);
        return listener;
    }

    /** Removes the listener added here with addValueEventListener (not one added as a child listener). */
    public void removeEventListener(@NonNull ValueEventListener listener) {
        db.removeListener(this, listener, true);
    }

    /** Removes the listener added here with addChildEventListener (not one added as a value listener). */
    public void removeEventListener(@NonNull ChildEventListener listener) {
        db.removeListener(this, listener, false);
    }

    @NonNull
    public OnDisconnect onDisconnect() {
        return new OnDisconnect(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
