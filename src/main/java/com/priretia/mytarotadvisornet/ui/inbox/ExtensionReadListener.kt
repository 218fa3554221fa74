/*
 * Adapts Firebase Realtime Database value events to an OnDataReadListener<LiveSessionDoc>. Each
 * snapshot becomes a LiveSessionDoc, and cancellations are forwarded unchanged.
 */
package com.priretia.mytarotadvisornet.ui.inbox

import com.ralvoza.livechat3.model.live_session_document.LiveSessionDoc
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.helper.Logs
import com.ixnerio.psychictxtapplication.firebase.FirebaseDbManager
import com.ixnerio.psychictxtapplication.firebase.OnDataReadListener

/**
 * Value event listener for realtime data
 */

class ExtensionReadListener(private val listener: OnDataReadListener<LiveSessionDoc>) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // Logs every change under FirebaseDbManager's tag.
        Logs.d(FirebaseDbManager.TAG, "readData onDataChange: ")
        when {
            (LiveSessionDoc::class.java == String::class.java) -> {
                val post = dataSnapshot.getValue(String::class.java)
                post?.let { listener.onDataRead(it as LiveSessionDoc) }
            }
            else -> {
                // The snapshot's raw value is serialized to JSON and then parsed, so field mapping
                // follows Gson's naming rules.
                val jsonString = Gson().toJson(dataSnapshot.getValue())
                // An empty snapshot serializes to "null", which parses to null, so the listener is
                // not called.
                val post: LiveSessionDoc? = Gson().fromJson<LiveSessionDoc>(jsonString, LiveSessionDoc::class.java)
                post?.let { listener.onDataRead(it) }
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        listener.onCancelled(databaseError)
    }
}
