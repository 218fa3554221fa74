/*
 * Adapts a Firebase ValueEventListener to OnRealtimeDataListener<LiveSessionDoc>. MainActivity
 * uses it to follow status changes on live_chats/live_session_<id>, and errors are passed straight
 * through to the wrapped listener.
 */
package com.priretia.mytarotadvisornet.ui.Orders

import com.ralvoza.livechat3.model.live_session_document.LiveSessionDoc
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.ixnerio.psychictxtapplication.firebase.OnRealtimeDataListener

class AddDocumentRealtimeListener(private val listener: OnRealtimeDataListener<LiveSessionDoc>) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val gson = Gson()
        if (LiveSessionDoc::class.java == String::class.java) {
            val data = dataSnapshot.getValue(String::class.java)
            if (data != null) {
                listener.onDataChange(data as LiveSessionDoc)
            }
        } else {
            // The raw value (maps, lists, primitives) is round-tripped through JSON so Gson can
            // fill LiveSessionDoc by field name. An absent node serializes to "null", parses to
            // null and is never delivered.
            val json = gson.toJson(dataSnapshot.value)
            val data = gson.fromJson(
                json,
                LiveSessionDoc::class.java
            )
            if (data != null) {
                listener.onDataChange(data)
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        listener.onCancelled(databaseError)
    }
}
