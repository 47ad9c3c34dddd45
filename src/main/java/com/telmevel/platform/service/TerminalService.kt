/*
 * An Android service that watches SessionManager.sessions and ties its own lifetime to them. On
 * creation it sets up a low-importance notification channel. Then, on each sessions update, it
 * either starts itself and enters the foreground with a notification counting the sessions, or,
 * when none remain, leaves the foreground and stops. Binding hands out the service instance
 * through ServiceBinder, and onDestroy cancels the collecting coroutine.
 */
package com.telmevel.platform.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import com.telmevel.terminal.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Keeps the terminal sessions alive while they run: a foreground service with an ongoing
 * notification, whose tap brings the terminal back.
 */
class TerminalService : Service() {
    inner class ServiceBinder : Binder() {
        val service: TerminalService get() = this@TerminalService
    }

    private val binder = ServiceBinder()
    /**
     * The Main dispatcher keeps startForeground, startService and stopSelf on the main thread;
     * SupervisorJob keeps a failing child from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        // The channel is created before the collector is launched, so the first startForeground
        // already has its channel.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName("Terminal")
                .build()
        )
        scope.launch {
            // Because sessions is a StateFlow, its current value arrives at once, so a service
            // created with no sessions stops straight away.
            SessionManager.sessions.collect { sessions ->
                if (sessions.isEmpty()) {
                    ServiceCompat.stopForeground(this@TerminalService, ServiceCompat.STOP_FOREGROUND_REMOVE)
                    stopSelf()
                } else {
                    // Started as well as bound, so the sessions outlive the terminal page.
                    startService(Intent(this@TerminalService, TerminalService::class.java))
                    startForeground(NOTIFICATION_ID, notification(sessions.size))
                }
            }
        }
    }

    /**
     * START_NOT_STICKY: if the process is killed, the system does not recreate the service by
     * itself.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * The notification is rebuilt on each update, and startForeground with the same
     * NOTIFICATION_ID replaces the one shown, e.g. 2 sessions show "2 sessions running". Request
     * code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and FLAG_IMMUTABLE keeps its
     * intent from being changed by the sender.
     */
    private fun notification(sessionCount: Int) = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.ic_dialog_info)
        .setContentTitle("Terminal")
        .setContentText(if (sessionCount == 1) "1 session running" else "$sessionCount sessions running")
        .setOngoing(true)
        .setContentIntent(
            PendingIntent.getActivity(
                this,
                0,
                Intent(ACTION_NOTIFICATION_TAP)
                    .setClassName(this, "com.telmevel.MainActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        .build()

    companion object {
        const val ACTION_NOTIFICATION_TAP = "com.telmevel.terminal.ACTION_NOTIFICATION_TAP"
        private const val CHANNEL_ID = "terminal"
        private const val NOTIFICATION_ID = 1
    }
}
