/*
 * Callback that receives a collection as one list, with errors through onCancelled.
 */
package com.ixnerio.psychictxtapplication.firebase

import com.google.firebase.database.DatabaseError

interface OnListDataReadListener<T> {
    fun onListDataRead(dataList: List<T>)
    fun onCancelled(databaseError: DatabaseError)
}
