/*
 * Holds one log entry's level, tag, text and optional throwable.
 */
package com.telmevel.core.logging

import kotlin.time.Clock
import kotlin.time.Instant

/**
 * Unless passed in, timestamp is read from the system clock when constructed.
 */
data class Message(
    val level: Level,
    val tag: String,
    val message: String,
    val throwable: Throwable? = null,
    val timestamp: Instant = Clock.System.now(),
)
