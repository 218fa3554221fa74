/*
 * Callback contract invoked once per registration for each dispatched notification.
 */
package com.priretia.mytarotadvisornet.notificationManager

interface NotificationListener {
    fun onNotificationReceived(notification: Notification)
}
