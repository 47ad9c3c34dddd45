/*
 * Data for notifications and toasts; each gets a random UUID id, which dismissal and removal match
 * on.
 */
package com.telmevel.core.notification

import java.util.UUID

enum class NotificationType {
    Info,
    Error,
}

data class Notification(
    val message: String,
    val type: NotificationType = NotificationType.Info,
    val title: String? = null,
    val id: String = UUID.randomUUID().toString(),
)

data class Toast(
    val message: String,
    val durationMillis: Long,
    val id: String = UUID.randomUUID().toString(),
)
