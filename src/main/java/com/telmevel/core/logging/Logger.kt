package com.telmevel.core.logging

/**
 * A sink for log messages.
 */
interface Logger {
    fun log(message: Message)
}
