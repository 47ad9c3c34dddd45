/*
 * Routes log messages. A KxLogger checks the level against KxLog.minLevel; if the level passes,
 * the logger builds a Message with its tag and hands it to every sink in KxLog's list, which
 * starts with ConsoleLogger. The sink list is copy-on-write, so adding or removing a sink while a
 * message is being delivered does not disturb that delivery.
 */
package com.telmevel.core.logging

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's logging hub: named loggers hand their messages to every registered sink.
 */
object KxLog {
    private val sinks = CopyOnWriteArrayList<Logger>(listOf(ConsoleLogger))

    /**
     * Messages below this level are not built or passed on.
     */
    var minLevel: Level = Level.Debug

    fun addLogger(logger: Logger) {
        // addIfAbsent keeps a sink from being registered twice, which would log each message
        // twice.
        sinks.addIfAbsent(logger)
    }

    fun removeLogger(logger: Logger) {
        sinks.remove(logger)
    }

    fun log(message: Message) {
        sinks.forEach { it.log(message) }
    }

    fun logger(tag: String): KxLogger = KxLogger(tag)
}

class KxLogger(val tag: String) {
    fun shouldLog(level: Level): Boolean = level >= KxLog.minLevel

    fun log(level: Level, message: String, throwable: Throwable? = null) {
        if (shouldLog(level)) KxLog.log(Message(level, tag, message, throwable))
    }

    fun verbose(message: String, throwable: Throwable? = null) = log(Level.Verbose, message, throwable)
    fun debug(message: String, throwable: Throwable? = null) = log(Level.Debug, message, throwable)
    fun info(message: String, throwable: Throwable? = null) = log(Level.Info, message, throwable)
    fun warn(message: String, throwable: Throwable? = null) = log(Level.Warning, message, throwable)
    fun error(message: String, throwable: Throwable? = null) = log(Level.Error, message, throwable)

    /**
     * Being inline, the lambda needs no allocation, and it is called only after the level check
     * passes.
     */
    inline fun debug(message: () -> String) {
        if (shouldLog(Level.Debug)) debug(message())
    }

    inline fun info(message: () -> String) {
        if (shouldLog(Level.Info)) info(message())
    }

    inline fun warn(message: () -> String) {
        if (shouldLog(Level.Warning)) warn(message())
    }

    inline fun error(message: () -> String) {
        if (shouldLog(Level.Error)) error(message())
    }
}

val defaultLogger: KxLogger = KxLog.logger("Klyx")
