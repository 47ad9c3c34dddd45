/*
 * Sends each message to Android's Log, using the priority call that matches its level and passing
 * the throwable so Log can append its stack trace.
 */
package com.telmevel.core.logging

import android.util.Log

/**
 * A logger that prints the message to the Android console.
 */
object ConsoleLogger : Logger {
    private val formatter = DefaultLogFormatter(false, false)

    override fun log(message: Message) {
        val string = formatter.format(message)
        when (message.level) {
            Level.Verbose -> Log.v(message.tag, string, message.throwable)
            Level.Debug -> Log.d(message.tag, string, message.throwable)
            Level.Info -> Log.i(message.tag, string, message.throwable)
            Level.Warning -> Log.w(message.tag, string, message.throwable)
            Level.Error -> Log.e(message.tag, string, message.throwable)
            // Assert maps to Log.wtf, which reports a condition that should never happen.
            Level.Assert -> Log.wtf(message.tag, string, message.throwable)
        }
    }
}
