/*
 * Wraps each error message in a Notification of type Error and hands it to the given manager,
 * NotificationManager.Default unless another is passed.
 */
package com.telmevel.core

import com.telmevel.core.notification.Notification
import com.telmevel.core.notification.NotificationManager
import com.telmevel.core.notification.NotificationType

/**
 * Posts the app's messages to the notification overlay.
 */
class Notifier(private val manager: NotificationManager = NotificationManager.Default) {
    fun error(message: String) {
        manager.notify(Notification(message, NotificationType.Error))
    }
}
