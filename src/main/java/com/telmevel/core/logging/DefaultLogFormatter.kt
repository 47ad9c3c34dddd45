package com.telmevel.core.logging

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Formats a message as "[date time ]Level/Tag: text", followed by the stack trace when
 * [includeThrowable] is set and the message has a throwable.
 */
class DefaultLogFormatter(
    private val includeTimestamp: Boolean = true,
    private val includeThrowable: Boolean = true,
) : LogFormatter {
    override fun format(message: Message): String = buildString {
        if (includeTimestamp) {
            append(message.timestamp.toLocalDateTime(TimeZone.currentSystemDefault())).append(' ')
        }
        append("${message.level.displayName}/${message.tag}: ${message.message}")
        if (includeThrowable) {
            message.throwable?.let { append('\n').append(it.stackTraceToString()) }
        }
    }
}
