package com.telmevel.core.notification

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.staticCompositionLocalOf
import com.telmevel.core.platform.ToastDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the notifications and toasts that NotificationOverlay shows. Notifications stay until
 * dismissed; toasts leave by themselves after their duration.
 */
class NotificationManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val notifications: SnapshotStateList<Notification> = mutableStateListOf()

    val toasts: SnapshotStateList<Toast> = mutableStateListOf()

    fun notify(notification: Notification) {
        notifications.add(notification)
    }

    fun dismiss(id: String) {
        notifications.removeAll { it.id == id }
    }

    fun toast(message: String, duration: ToastDuration = ToastDuration.Short) {
        val toast = Toast(message, if (duration == ToastDuration.Short) 2000L else 3500L)
        toasts.add(toast)
        scope.launch {
            delay(toast.durationMillis)
            toasts.remove(toast)
        }
    }

    companion object {
        /**
         * The manager the app posts to, shown wherever no other manager is provided.
         */
        val Default: NotificationManager by lazy { NotificationManager() }
    }
}

val LocalNotificationManager = staticCompositionLocalOf { NotificationManager.Default }
