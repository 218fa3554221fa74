/*
 * Adapts a plain lambda into a LiveData Observer tied to one lifecycle owner. After observe
 * registers it, each value emitted while that owner is active is passed to the lambda.
 */
package com.ixnerio.psychictxtapplication.firebase

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class LiveDataObserver<T>(private val lifecycleOwner: LifecycleOwner, private val observer: (T) -> Unit) : Observer<T> {

    override fun onChanged(newData: T) {
        observer(newData)
    }

    fun observe(liveData: MutableLiveData<T>) {
        liveData.observe(lifecycleOwner, this)
    }
}
