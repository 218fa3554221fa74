/*
 * Callback contract for child events: an item added, changed or removed.
 */
package com.ixnerio.psychictxtapplication.firebase

interface OnChildDataListener<T> {
    fun onAdded(data: T)
    fun onUpdated(data: T)
    fun onRemoved(data: T)
}
