// Stand-in for Firebase Realtime Database (not served): listener for the value at a path.
package com.google.firebase.database;

import androidx.annotation.NonNull;

/** Called on the main thread: once with the current value, then on every change. */
public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
