/*
 * Passes the string content of a Firebase value event to an OnRealtimeDataListener<String> and
 * forwards cancellations.
 */
package com.priretia.mytarotadvisornet.ui.inbox

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.ixnerio.psychictxtapplication.firebase.OnRealtimeDataListener

/**
 * Value event listener for realtime data updates
 */
class RealtimeDocumentListener(private val listener: OnRealtimeDataListener<String>) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        when {
            (String::class.java == String::class.java) -> {
                // A node with no data gives null, so onDataChange is not called.
                val post: String? = dataSnapshot.getValue( String::class.java)
                post?.let { listener.onDataChange(it) }
            }
            else -> {
                var jsonString = Gson().toJson(dataSnapshot.value)
                val post = Gson().fromJson(jsonString, String::class.java)
                post?.let { listener.onDataChange(it) }
            }
        }

    }

    /**
     * The DatabaseError reaches the listener unchanged.
     */
    override fun onCancelled(databaseError: DatabaseError) {
        listener.onCancelled(databaseError)
    }

}
