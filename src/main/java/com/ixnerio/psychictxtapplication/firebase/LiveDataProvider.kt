/*
 * Wraps a MutableLiveData; updateData uses setValue, so call it on the main thread.
 */
package com.ixnerio.psychictxtapplication.firebase

import androidx.lifecycle.MutableLiveData

class LiveDataProvider<T> {
    val data = MutableLiveData<T>()

    fun updateData(newData: T) {
        data.value = newData
    }
}
