/*
 * Process-wide registry that passes each dispatched notification to every registered listener, in
 * registration order; a listener registered twice is called twice.
 */
package com.priretia.mytarotadvisornet.notificationManager

object NotificationDuptyCommisioner {
    private val listeners = mutableListOf<NotificationListener>()

    fun registerListener(listener: NotificationListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: NotificationListener) {
        listeners.remove(listener)
    }

    fun dispatchNotification(notification: Notification) {
        listeners.forEach { it.onNotificationReceived(notification) }
    }
}
