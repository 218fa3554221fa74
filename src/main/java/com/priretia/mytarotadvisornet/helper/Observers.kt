/*
 * Shares one app-wide String LiveData that any component can post to, while others observe it
 * either bound to a lifecycle or forever. Observers added with observeForever stay registered
 * until removeObserver(observer) is called.
 */
package com.priretia.mytarotadvisornet.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

object Observers {
     val dataObserver=MutableLiveData<String>()
     fun observe(lifecycleOwner: LifecycleOwner?, observer: Observer<in String>?){
          // The !! makes a null owner or observer throw NullPointerException instead of being
          // ignored.
          dataObserver.observe(lifecycleOwner!!, observer!!)
     }
     fun observeForever(observer: Observer<in String>?){
          dataObserver.observeForever(observer!!)
     }

     fun removeObserver(lifecycleOwner: LifecycleOwner?){
          dataObserver.removeObservers(lifecycleOwner!!)
     }

     fun removeObserver(observer:Observer<in String>?){
          dataObserver.removeObserver(observer!!)
     }
     fun resetObserverValue(){
          // postValue hands the value to the main thread later, so it can be called from a
          // background thread.
          dataObserver.postValue("")

     }

}
