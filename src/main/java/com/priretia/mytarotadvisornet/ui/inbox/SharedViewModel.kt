/*
 * Shares one String LiveData among observers; broadcast sets it and must run on the main thread.
 */
package com.priretia.mytarotadvisornet.ui.inbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {

    val message = MutableLiveData<String>()

    fun broadcast(text: String) {
        message.value = text
    }

}
