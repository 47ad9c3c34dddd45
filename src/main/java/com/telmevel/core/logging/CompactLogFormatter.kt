/*
 * Formats a log message as one line: local time as zero-padded HH:mm:ss, a one-letter level, then
 * tag and text, plus the throwable's class name and message when present, e.g. "09:05:03 W/Net:
 * retry (IOException: timeout)".
 */
package com.telmevel.core.logging

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object CompactLogFormatter : LogFormatter {
    override fun format(message: Message): String = buildString {
        val time = message.timestamp.toLocalDateTime(TimeZone.currentSystemDefault())
        val hour = time.hour.toString().padStart(2, '0')
        val minute = time.minute.toString().padStart(2, '0')
        val second = time.second.toString().padStart(2, '0')
        append("$hour:$minute:$second")

        val level = when (message.level) {
            Level.Verbose -> "V"
            Level.Debug -> "D"
            Level.Info -> "I"
            Level.Warning -> "W"
            Level.Error -> "E"
            Level.Assert -> "A"
        }

        append(" $level/${message.tag}: ${message.message}")
        // No stack trace is written, and a null throwable appends nothing.
        append(
            message.throwable?.let {
                " (${it::class.simpleName}: ${it.message})"
            } ?: ""
        )
    }
}
