package com.priretia.mytarotadvisornet.notificationManager

/**
 * An in-app notification passed to NotificationListener; message is the JSON text of the event.
 */
data class Notification(val message: String)
