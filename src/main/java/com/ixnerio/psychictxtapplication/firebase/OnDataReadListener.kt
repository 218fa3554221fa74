/*
 * Callback for a single read; data may be null, and errors arrive through onCancelled.
 */
package com.ixnerio.psychictxtapplication.firebase

import com.google.firebase.database.DatabaseError

interface OnDataReadListener<T> {
    fun onDataRead(data: T?)
    fun onCancelled(databaseError: DatabaseError)
}
