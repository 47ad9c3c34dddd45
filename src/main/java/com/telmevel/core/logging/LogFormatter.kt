/*
 * Turns a log message into its text form, as DefaultLogFormatter does.
 */
package com.telmevel.core.logging

interface LogFormatter {
    fun format(message: Message): String
}
