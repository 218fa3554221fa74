/*
 * Adapts a Firebase ValueEventListener to OnRealtimeDataListener<PushTokenDoc> for the advisor's
 * push-token log node that MainActivity watches. On every change the snapshot's raw value is
 * serialized with Gson and parsed into PushTokenDoc, so only fields whose names match the stored
 * keys are filled. A deleted or absent node yields null and is skipped. Errors are passed through
 * to onCancelled.
 */
package com.priretia.mytarotadvisornet.ui.Orders

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.Object.FirebaseChatModel.LiveSessionDocument.PushTokenDoc
import com.ixnerio.psychictxtapplication.firebase.OnRealtimeDataListener

class AddPushDocumentRealtimeListener(private val listener: OnRealtimeDataListener<PushTokenDoc>) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val gson = Gson()
        if (PushTokenDoc::class.java == String::class.java) {
            val data = dataSnapshot.getValue(String::class.java)
            if (data != null) {
                listener.onDataChange(data as PushTokenDoc)
            }
        } else {
            val json = gson.toJson(dataSnapshot.value)
            val data = gson.fromJson(
                json,
                PushTokenDoc::class.java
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
