/*
 * Wraps the Firebase Realtime Database behind one singleton for one-shot writes, one-shot reads,
 * long-lived listeners and chat presence tracking. Writes go through setValue, push or
 * updateChildren and report only a success flag from the completion task. Reads and listeners turn
 * snapshots into typed values, mostly by turning the raw snapshot value into JSON with Gson and
 * parsing it back as the reified type. Listener methods hand back the reference and listener as a
 * pair, which the caller needs later to remove the registration. Presence tracking keeps one
 * shared listener field that is replaced on each call.
 */
package com.ixnerio.psychictxtapplication.firebase

import android.util.Log
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.makePayloadForFirebase

object FirebaseDbManager {
    /**
     * Public rather than private because the public inline functions below reference it, and
     * public inline bodies cannot use non-public members.
     */
    val TAG = "~:" + this::class.java.simpleName + ":~"

    /**
     * Resolved on first access; it is public for the same inline-function reason as TAG.
     */
    val database: FirebaseDatabase by lazy {
        FirebaseDatabase.getInstance()
    }

    fun saveLiveChatMessage(sessionId: String, payload: Payload) {
        // For a sessionId of "s1" this builds "<LIVE_CHATS>/<LIVE_SESSION>_s1/<MESSAGES>" from the
        // enum path strings, so each session gets its own message list.
        val path =
            "${DatabaseRef.LIVE_CHATS.path}/${DatabaseRef.LIVE_SESSION.path}_${sessionId}/${DatabaseRef.MESSAGES.path}"
        // push() adds each message under a new generated key, so earlier messages are never
        // overwritten; the outcome is ignored here.
        pushData(path, makePayloadForFirebase(payload)) { success -> }
    }

    fun updateData(
        path: String, documentId: String, fieldName: String, value: Any,
        callback: (success: Boolean) -> Unit
    ) {
        val map = mutableMapOf<String, Any>()
        map.put(fieldName, value)
        // updateChildren writes only the one named field under path/documentId and leaves sibling
        // fields as they are, unlike setValue.
        database.reference.child(path).child(documentId)
            .updateChildren(map)
            .addOnCompleteListener { task ->
                if (task.isSuccessful)
                    callback(true)
                else
                    callback(false)
            }
    }

    fun <T> pushData(path: String, data: T, callback: (success: Boolean) -> Unit) {
        // push() creates a child under a unique key generated by Firebase and writes data there,
        // so repeated calls append rather than replace.
        database.reference.child(path).push().setValue(data).addOnCompleteListener {
            callback(it.isSuccessful)
        }
    }

    fun <T> setData(path: String, data: T, callback: (success: Boolean) -> Unit) {
        // setValue replaces everything at the path, including any children the new value does not
        // contain.
        database.reference.child(path).setValue(data).addOnCompleteListener {
            callback(it.isSuccessful)
        }
    }

    fun <T> writeData(path: String, id: String, data: T, callback: (success: Boolean) -> Unit) {
        database
            .reference
            .child("$path/$id")
            .setValue(data)
            .addOnCompleteListener {
                callback(it.isSuccessful)
            }
    }

    fun <T> writeData(path: DatabaseRef, data: T, listener: (success: Boolean) -> Unit) {
        database.reference
            .child(path.path)
            .setValue(data)
            .addOnCompleteListener {
                listener(it.isSuccessful)
            }

    }

    fun <T> writeData(path: DatabaseRef, id: String, data: T, listener: (success: Boolean) -> Unit) {
        database.reference
            .child("${path.path}/$id")
            .setValue(data)
            .addOnCompleteListener {
                listener(it.isSuccessful)
            }
    }

    inline fun <reified T: Any> readData(path: String, listener: OnDataReadListener<T>) {
        database
            .reference
            .child(path)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                // The single-value listener fires once with the node's current contents and is
                // then detached by Firebase.
                override fun onDataChange(p0: DataSnapshot) {
                    Logs.d(TAG, "readData onDataChange: ")
                    // String targets read the raw value directly; every other type goes through a
                    // Gson round trip so nested maps from Firebase fill the fields of T.
                    if (T::class.java == String::class.java) {
                        val result = p0.getValue(String::class.java)
                        result?.let {
                            listener.onDataRead(it as T)
                        }
                    } else {
                        // When the node is missing, p0.value is null, Gson writes "null", parses
                        // it back to null, and the let block skips the callback, so the caller
                        // gets neither onDataRead nor onCancelled.
                        val json = Gson().toJson(p0.value)
                        val data = Gson().fromJson(json, T::class.java)
                        data?.let {
                            listener.onDataRead(it)
                        }
                    }
                }

                override fun onCancelled(p0: DatabaseError) {
                    listener.onCancelled(p0)
                }
            })
    }

    fun <T> readListData(path: String, clazz: Class<T>, listener: OnListDataReadListener<T>) {
        database.reference
            .child(path)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                // Each direct child of the node becomes one list element, taken in the order the
                // snapshot lists them.
                override fun onDataChange(snapshot: DataSnapshot) {
                    val list = mutableListOf<T>()
                    snapshot.children.forEach { dataSnapshot ->
                        // Convert each child snapshot to the specified class
                        try {
                            // getValue uses Firebase's own class mapping, not Gson, so clazz must
                            // be a type Firebase can build from the stored fields.
                            dataSnapshot.getValue(clazz)?.let { list.add(it) }
                        } catch (e: Exception) {
                           // A child that fails to convert is logged and left out, so one bad
                           // record does not lose the rest of the list.
                           Logs.e(TAG, "Exception while parsing data: ${e.message}")
                        }
                    }
                    // Delivered even when no child converted, so an empty or missing node yields
                    // an empty list.
                    listener.onListDataRead(list)
                }

                override fun onCancelled(error: DatabaseError) {
                    listener.onCancelled(error)
                }
            })
    }


    inline fun <reified T: Any> addChildAndValueListener(
        path: String, documentId: String,
        listener: OnChildDataListener<T>
    ): Pair<DatabaseReference, ValueEventListener> {
        val dbRef = database
            .reference
            .child(path)
            .child(documentId)

        // One object implements both listener interfaces, but it is registered only with
        // addChildEventListener, so Firebase delivers child events to it; it is returned typed as
        // a ValueEventListener.
        val childListener = object: ValueEventListener, ChildEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (T::class.java == String::class.java) {
                    val result = snapshot.getValue(String::class.java)
                    result?.let {
                        listener.onUpdated(it as T)
                    }
                } else {
                    val json = Gson().toJson(snapshot.value)
                    val data = Gson().fromJson(json, T::class.java)
                    data?.let {
                        listener.onUpdated(it)
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {}

            // Fires once for every child already at documentId when the listener is attached, then
            // for each child added afterwards.
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                if (T::class.java == String::class.java) {
                    val result = snapshot.getValue(String::class.java)
                    result?.let {
                        listener.onAdded(it as T)
                    }
                } else {
                    val json = Gson().toJson(snapshot.value)
                    val data = Gson().fromJson(json, T::class.java)
                    data?.let {
                        listener.onAdded(it)
                    }
                }

            }

            // A change to a child is reported through onUpdated, the same callback onDataChange
            // uses.
            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                if (T::class.java == String::class.java) {
                    val result = snapshot.getValue(String::class.java)
                    result?.let {
                        listener.onUpdated(it as T)
                    }
                } else {
                    val json = Gson().toJson(snapshot.value)
                    val data = Gson().fromJson(json, T::class.java)
                    data?.let {
                        listener.onUpdated(it)
                    }
                }
            }

            // The snapshot holds the child's last value before removal, so the caller receives the
            // removed record.
            override fun onChildRemoved(snapshot: DataSnapshot) {
                if (T::class.java == String::class.java) {
                    val result = snapshot.getValue(String::class.java)
                    result?.let {
                        listener.onRemoved(it as T)
                    }
                } else {
                    val json = Gson().toJson(snapshot.value)
                    val data = Gson().fromJson(json, T::class.java)
                    data?.let {
                        listener.onRemoved(it)
                    }
                }
            }

            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
        }
        dbRef.addChildEventListener(childListener)
        // The caller keeps this pair to call removeEventListener later; until then the listener
        // stays attached.
        return Pair(dbRef, childListener)
    }


    inline fun <reified T: Any> addChildListener(
        path: String,
        listener: OnChildDataListener<T>
    ): Pair<DatabaseReference, ChildEventListener> {
        val dbRef = database
            .reference
            .child(path)

        // Unlike addChildAndValueListener, every event here goes through Gson, including String
        // targets.
        val childListener = object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                val json = Gson().toJson(snapshot.value)
                val data = Gson().fromJson(json, T::class.java)
                data?.let {
                    listener.onAdded(it)
                }
            }

            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                val json = Gson().toJson(snapshot.value)
                val data = Gson().fromJson(json, T::class.java)
                data?.let {
                    listener.onUpdated(it)
                }
            }

            override fun onChildRemoved(snapshot: DataSnapshot) {
                val json = Gson().toJson(snapshot.value)
                val data = Gson().fromJson(json, T::class.java)
                data?.let {
                    listener.onRemoved(it)
                }
            }

            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

            override fun onCancelled(error: DatabaseError) {}
        }
        dbRef.addChildEventListener(childListener)
        return Pair(dbRef, childListener)
    }

    inline fun <reified T: Any> liveSessionListener(
        reference: DatabaseReference,
        listener: OnChildDataListener<T>
    ): Pair<DatabaseReference, ChildEventListener> {
        val dbRef = reference

        // Listens on a reference the caller supplies rather than one built from a path string.
        val childListener = object : ChildEventListener {
            // Left empty, so children already present and children added later produce no
            // callback; only changes and removals reach the listener.
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
            }


            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                if (T::class.java == String::class.java) {
                    // For String targets the raw value is cast directly instead of being read
                    // through getValue(String).
                    listener.onUpdated(snapshot.value as T)
                } else {
                    val json = Gson().toJson(snapshot.value)
                    val data = Gson().fromJson(json, T::class.java)
                    data?.let {
                        listener.onUpdated(it)
                    }
                }
            }

            override fun onChildRemoved(snapshot: DataSnapshot) {
                val json = Gson().toJson(snapshot.value)
                val data = Gson().fromJson(json, T::class.java)
                data?.let {
                    listener.onRemoved(it)
                }
            }

            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

            override fun onCancelled(error: DatabaseError) {}
        }
        dbRef.addChildEventListener(childListener)
        return Pair(dbRef, childListener)
    }

    inline fun <reified T: Any> addRealtimeListener(
        path: String, documentId: String,
        listener: OnRealtimeDataListener<T>) :Pair<DatabaseReference, ValueEventListener> {
        val dbRef = database.reference.child(path).child(documentId)
        // A value listener fires once with the current data when attached and again on each change
        // under path/documentId.
        val eventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (T::class.java == String::class.java) {
                    val result = snapshot.getValue(String::class.java)
                    result?.let {
                        listener.onDataChange(it as T)
                    }
                } else {
                    val json = Gson().toJson(snapshot.value)
                    val data = Gson().fromJson(json, T::class.java)
                    data?.let {
                        listener.onDataChange(it)
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {
                listener.onCancelled(error)
            }
        }
        dbRef.addValueEventListener(eventListener)
        return Pair(dbRef, eventListener)
    }

    inline fun <reified T: Any> addRealtimeListener(
        path: String,
        listener: OnRealtimeDataListener<T>) : Pair<DatabaseReference, ValueEventListener> {
        val dbRef = database.reference.child(path)
        val eventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // This overload relies on Firebase's class mapping instead of Gson, so T has to be
                // constructible by Firebase's mapper.
                val result = snapshot.getValue(T::class.java)
                result?.let {
                    listener.onDataChange(it)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                listener.onCancelled(error)
            }
        }
        dbRef.addValueEventListener(eventListener)
        return Pair(dbRef, eventListener)
    }

    inline fun <reified T : Any> readDataOnAdd(
        path: DatabaseRef,
        listener: OnDataReadListener<T>
    ) {
        database
            .reference
            .child(path.path)
            .addChildEventListener(object : ChildEventListener {
                // Fires for each existing child when registered and then for each new child; no
                // handle is returned to the caller.
                override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                    val json = Gson().toJson(snapshot.value)
                    val data = Gson().fromJson(json, T::class.java)
                    // Unlike the other readers, the parsed value is passed on without a null
                    // check.
                    listener.onDataRead(data)
                }

                override fun onCancelled(error: DatabaseError) {

                }

                override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {

                }

                override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

                }

                override fun onChildRemoved(snapshot: DataSnapshot) {

                }

            })
    }

    /** The presence listener of the latest chat session, removed when the next one is added. */
    private var presenceListener: ValueEventListener? = null

    // Function to add and handle presence tracking
    fun addPresenceListener( sessionId: String, userId: String) {
        try {
            // Returns early for an empty user type; a null userSession or userType passes this
            // check, and the !! on the path line then throws, which the catch below logs.
            if (userSession?.userType?.isEmpty() == true){
                return
            }
            // ".info/connected" is the client's local connection flag and changes between true and
            // false as the link to the server comes and goes.
            val connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected")
            val myPresenceRef =
                FirebaseDatabase.getInstance()
                    .getReference("live_chats/live_session_$sessionId/users/${userSession?.userType!!.get(0).toString().lowercase()}_$userId")

            // Detaching the previous listener first keeps at most one presence listener across
            // calls, so a new session does not also keep marking an older one.
            presenceListener?.let { connectedRef.removeEventListener(it) }
            // addValueEventListener returns the listener passed to it, so the field holds the same
            // object that must be removed next time.
            presenceListener = connectedRef.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // A missing value leaves presence untouched.
                    val connected = snapshot.getValue(Boolean::class.java) ?: return
                    Logs.d(TAG, " Presence wali sarkar :: onDataChange: $connected ")
                    // Runs on each reconnect, so the onDisconnect write is set up again each time
                    // the client comes back online.
                    if (connected) {
                        // User is online, update their presence status to true
                        myPresenceRef.setValue(true)
                        // Set user to false on disconnect (tab close, crash, etc.)
                        myPresenceRef.onDisconnect().setValue(false)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    // Only logged; the presence node keeps whatever value it last had.
                    Log.e(TAG, "onCancelled", error.toException())
                }
            })
        } catch (e: Exception) {
            // Any exception from building the paths or registering the listener is logged and
            // swallowed, so the caller is never told that presence tracking did not start.
            e.printStackTrace()
            Logs.e(TAG, "addPresenceListener: ", e)
        }
    }


    fun updatedTimeStamp(sessionId: String){
        // ServerValue.TIMESTAMP is replaced by the server's time in milliseconds when written. The
        // key is built the same way as in addPresenceListener, but the user id comes from
        // userSession rather than a parameter, and setData replaces whatever value that key held.
        setData("live_chats/live_session_$sessionId/users/${userSession?.userType!!.get(0).toString().lowercase()}_${userSession?.userId}", ServerValue.TIMESTAMP) {

        }
    }


}
