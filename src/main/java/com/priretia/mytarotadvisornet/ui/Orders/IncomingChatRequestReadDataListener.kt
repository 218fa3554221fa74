/*
 * Turns a Firebase snapshot of a live session into a LiveSessionDoc for a one-off read.
 * MainActivity attaches it with addListenerForSingleValueEvent and receives the parsed document
 * through onDataRead. The snapshot's raw value is serialized to JSON with Gson and parsed back
 * into LiveSessionDoc, and a missing node parses to null and is not delivered. Cancellation errors
 * go straight to the wrapped listener.
 */
package com.priretia.mytarotadvisornet.ui.Orders

import com.ralvoza.livechat3.model.live_session_document.LiveSessionDoc
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.helper.Logs
import com.ixnerio.psychictxtapplication.firebase.FirebaseDbManager
import com.ixnerio.psychictxtapplication.firebase.OnDataReadListener

class IncomingChatRequestReadDataListener(private val listener: OnDataReadListener<LiveSessionDoc>) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        Logs.d(FirebaseDbManager.TAG, "readData onDataChange: ")
        val gson = Gson()
        if (LiveSessionDoc::class.java == String::class.java) {
            val data = dataSnapshot.getValue(String::class.java)
            if (data != null) {
                listener.onDataRead(data as LiveSessionDoc)
            }
        } else {
            // Same JSON round trip as the realtime listeners, but the result goes to onDataRead
            // once rather than on every change.
            val json = gson.toJson(dataSnapshot.value)
            val data = gson.fromJson(
                json,
                LiveSessionDoc::class.java
            )
            if (data != null) {
                listener.onDataRead(data)
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        listener.onCancelled(databaseError)
    }
}
