// Stand-in for Firebase Realtime Database (not served): writes kept until the connection drops.
package com.google.firebase.database;

import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The writes run, in order, when FirebaseDatabase.goOffline() is called. */
public class OnDisconnect {
    private final DatabaseReference ref;

    OnDisconnect(DatabaseReference ref) {
        this.ref = ref;
    }

    public Task<Void> setValue(@Nullable Object value) {
        ref.db.addOnDisconnectWrite(ref, value);
        return Tasks.forResult(null);
    }
}
