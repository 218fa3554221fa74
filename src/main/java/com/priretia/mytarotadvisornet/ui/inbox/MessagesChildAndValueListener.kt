/*
 * Converts Firebase child and value events into PayloadFb objects and routes them to an
 * OnChildDataListener. Added children go to onAdded, changed children and whole-value changes go
 * to onUpdated, and removed children go to onRemoved. Moves and cancellations produce no callback.
 * Every handler uses the same Gson round-trip from the snapshot's raw value.
 */
package com.priretia.mytarotadvisornet.ui.inbox

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.Object.FirebaseChatModel.PayloadFb
import com.ixnerio.psychictxtapplication.firebase.OnChildDataListener

/**
 * Child and value event listener for realtime data updates
 */
class MessagesChildAndValueListener(private val listener: OnChildDataListener<PayloadFb>) :
    ChildEventListener, ValueEventListener {
    /**
     * A whole-value change is reported through onUpdated, the same callback used for child
     * changes, so the listener cannot tell the two apart.
     */
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        when {
            (PayloadFb::class.java == String::class.java) -> {
                val post = dataSnapshot.getValue(String::class.java)
                post?.let { listener.onUpdated(it as PayloadFb) }
            }
            else -> {
                // An absent value becomes JSON "null" and parses to null, so nothing is reported.
                val jsonString = Gson().toJson(dataSnapshot.getValue())
                val post: PayloadFb? = Gson().fromJson<PayloadFb>(jsonString, PayloadFb::class.java)
                post?.let { listener.onUpdated(it) }
            }
        }
    }

    /**
     * The error is not passed to the listener.
     */
    override fun onCancelled(databaseError: DatabaseError) {
        //Not needed here
    }

    /**
     * Each newly added child, including each existing child delivered when the listener is first
     * attached, reaches onAdded.
     */
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        when {
            (PayloadFb::class.java == String::class.java) -> {
                val post = snapshot.getValue(String::class.java)
                post?.let { listener.onUpdated(it as PayloadFb) }
            }
            else -> {
                val jsonString = Gson().toJson(snapshot.getValue())
                val post: PayloadFb? = Gson().fromJson<PayloadFb>(jsonString, PayloadFb::class.java)
                post?.let { listener.onAdded(it) }
            }
        }
    }

    /**
     * Changed children are reported with their new content.
     */
    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        when {
            (PayloadFb::class.java == String::class.java) -> {
                val post = snapshot.getValue(String::class.java)
                post?.let { listener.onUpdated(it as PayloadFb) }
            }
            else -> {
                val jsonString = Gson().toJson(snapshot.getValue())
                val post: PayloadFb? = Gson().fromJson<PayloadFb>(jsonString, PayloadFb::class.java)
                post?.let { listener.onUpdated(it) }
            }
        }
    }

    /**
     * The snapshot holds the removed child's last content, which is what onRemoved receives.
     */
    override fun onChildRemoved(snapshot: DataSnapshot) {
        when {
            (PayloadFb::class.java == String::class.java) -> {
                val post = snapshot.getValue(String::class.java)
                post?.let { listener.onUpdated(it as PayloadFb) }
            }
            else -> {
                val jsonString = Gson().toJson(snapshot.getValue())
                val post: PayloadFb? = Gson().fromJson<PayloadFb>(jsonString, PayloadFb::class.java)
                post?.let { listener.onRemoved(it) }
            }
        }
    }

    /**
     * Reordering of children produces no callback.
     */
    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
        //Not needed here
    }
}
