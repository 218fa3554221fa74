// Stand-in for Firebase Realtime Database (not served): one in-process database shared by the whole process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Holds the data as one tree in memory. Every reference of the process reads and writes that
 * tree, so two sides of a conversation in one process see each other's writes. Listeners are
 * called by posting to the main Looper, after the write that caused them has returned.
 * ".info/connected" is true until goOffline().
 */
public class FirebaseDatabase {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase instance;

    /** See Nodes: replaced on every write, never changed in place. */
    private Object root;
    private boolean connected = true;
    private final List<Registration> registrations = new ArrayList<>();
    private final List<Object[]> onDisconnectWrites = new ArrayList<>();
    private final Random random = new Random();
    private final int[] lastPushRandom = new int[12];
    private long lastPushTime;

    private FirebaseDatabase() {
    }

    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** The root. */
    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    @NonNull
    public DatabaseReference getReference(@NonNull String path) {
        return new DatabaseReference(this, Nodes.parsePath(path));
    }

    /** Acts as a lost connection: the onDisconnect() writes run and ".info/connected" turns false. */
    public synchronized void goOffline() {
        if (!connected) return;
        Object newRoot = root;
        for (Object[] w : onDisconnectWrites) {
            newRoot = Nodes.set(newRoot, ((DatabaseReference) w[0]).path, 0, Nodes.toNode(w[1]));
        }
        onDisconnectWrites.clear();
        connected = false;
        commit(newRoot);
    }

    /** ".info/connected" turns true again. */
    public synchronized void goOnline() {
        if (connected) return;
        connected = true;
        commit(root);
    }

    // ---- used by DatabaseReference and OnDisconnect ----

    synchronized void write(Map<List<String>, Object> writes) {
        Object newRoot = root;
        for (Map.Entry<List<String>, Object> w : writes.entrySet()) {
            checkWritable(w.getKey());
            newRoot = Nodes.set(newRoot, w.getKey(), 0, Nodes.toNode(w.getValue()));
        }
        commit(newRoot);
    }

    synchronized void addOnDisconnectWrite(DatabaseReference ref, Object value) {
        checkWritable(ref.path);
        Nodes.toNode(value); // throws now for data that can't be stored
        onDisconnectWrites.add(new Object[] {ref, value});
    }

    synchronized void addListener(DatabaseReference ref, ValueEventListener value, ChildEventListener child) {
        Registration r = new Registration(ref, value, child);
        registrations.add(r);
        deliver(r, nodeAt(ref.path));
    }

    synchronized void readOnce(DatabaseReference ref, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(ref, nodeAt(ref.path));
        post(() -> listener.onDataChange(snapshot));
    }

    /** Removes the registrations at ref of listener as a value listener (asValue) or as a child listener. */
    synchronized void removeListener(DatabaseReference ref, Object listener, boolean asValue) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            Object registered = asValue ? r.value : r.child;
            if (listener.equals(registered) && r.ref.path.equals(ref.path)) {
                r.active = false;
                registrations.remove(i);
            }
        }
    }

    synchronized String nextPushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (sameTime) {
            // Same millisecond: count the random part up by one so the key still sorts last.
            int i = 11;
            while (i >= 0 && lastPushRandom[i] == 63) {
                lastPushRandom[i] = 0;
                i--;
            }
            if (i >= 0) lastPushRandom[i]++;
        } else {
            for (int i = 0; i < 12; i++) lastPushRandom[i] = random.nextInt(64);
        }
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        return new String(key);
    }

    // ---- internals ----

    private Object nodeAt(List<String> path) {
        if (!path.isEmpty() && path.get(0).equals(".info")) {
            TreeMap<String, Object> info = new TreeMap<>(Nodes.KEY_ORDER);
            info.put("connected", connected);
            info.put("serverTimeOffset", 0L);
            return Nodes.get(Collections.unmodifiableSortedMap(info), path.subList(1, path.size()));
        }
        return Nodes.get(root, path);
    }

    private static void checkWritable(List<String> path) {
        if (!path.isEmpty() && path.get(0).equals(".info")) {
            throw new DatabaseException("Invalid write location: /" + String.join("/", path));
        }
    }

    private void commit(Object newRoot) {
        root = newRoot;
        for (Registration r : new ArrayList<>(registrations)) deliver(r, nodeAt(r.ref.path));
    }

    /** Posts the events that take the registration from the data it last saw to now. */
    private void deliver(Registration r, Object now) {
        Object before = r.seen;
        boolean first = !r.started;
        r.seen = now;
        r.started = true;
        if (r.value != null) {
            if (first || !Objects.equals(before, now)) {
                DataSnapshot snapshot = new DataSnapshot(r.ref, now);
                post(r, () -> r.value.onDataChange(snapshot));
            }
            return;
        }
        SortedMap<String, Object> old = Nodes.children(before);
        SortedMap<String, Object> current = Nodes.children(now);
        for (Map.Entry<String, Object> e : old.entrySet()) {
            if (!current.containsKey(e.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(r.ref.childRef(e.getKey()), e.getValue());
                post(r, () -> r.child.onChildRemoved(snapshot));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : current.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(r.ref.childRef(e.getKey()), e.getValue());
            String previousKey = previous;
            if (!old.containsKey(e.getKey())) {
                post(r, () -> r.child.onChildAdded(snapshot, previousKey));
            } else if (!Objects.equals(old.get(e.getKey()), e.getValue())) {
                post(r, () -> r.child.onChildChanged(snapshot, previousKey));
            }
            previous = e.getKey();
        }
    }

    /** Runs on the main thread unless the listener was removed in the meantime. */
    private static void post(Registration r, Runnable event) {
        post(() -> {
            if (r.active) event.run();
        });
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener value;
        final ChildEventListener child;
        Object seen;
        boolean started;
        volatile boolean active = true;

        Registration(DatabaseReference ref, ValueEventListener value, ChildEventListener child) {
            this.ref = ref;
            this.value = value;
            this.child = child;
        }
    }
}
