/*
 * Callback for the More screen: a tapped item name, and a notification switch state.
 */
package com.priretia.mytarotadvisornet.ui.more

interface IMoreItem {
    fun getTag(item:String)
    fun notificationStatus(status: Int) {}
}
