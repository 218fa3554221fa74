/*
 * Passes each received FCM notification payload unchanged to the callback supplied at
 * construction.
 */
package com.ixnerio.psychictxtapplication.firebase

import com.google.firebase.messaging.RemoteMessage

class NotificationHandler(private val onNotificationReceived: (RemoteMessage.Notification) -> Unit) {

    fun handleNotification(notification: RemoteMessage.Notification) {
        onNotificationReceived(notification)
    }
}
