package com.telmevel.activities

import android.content.Context
import android.content.Intent
import android.os.Process
import com.telmevel.core.event.CrashEvent
import com.telmevel.core.event.EventBus
import com.telmevel.core.process.wrap

/**
 * Takes the errors no code caught: posts a [CrashEvent], shows its report in [CrashActivity] (a
 * process of its own) and ends the crashed process.
 */
class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {
    fun install() {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val event = CrashEvent(thread.wrap(), throwable, null)
        EventBus.INSTANCE.tryPost(event)
        context.startActivity(
            Intent(context, CrashActivity::class.java)
                .putExtra(CrashActivity.EXTRA_CRASH_LOG, event.report())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        Process.killProcess(Process.myPid())
    }
}

/**
 * The crash report: the thread the error ended, then the error with its stack trace.
 */
fun CrashEvent.report(): String = "Thread: ${thread.name}\n\n${throwable.stackTraceToString()}"
