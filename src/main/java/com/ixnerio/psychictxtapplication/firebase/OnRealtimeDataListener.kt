/*
 * Callback for data-change events carrying non-null data; errors arrive through onCancelled.
 */
package com.ixnerio.psychictxtapplication.firebase

import com.google.firebase.database.DatabaseError

interface OnRealtimeDataListener<T> {
    fun onDataChange(data: T)
    fun onCancelled(databaseError: DatabaseError)
}
