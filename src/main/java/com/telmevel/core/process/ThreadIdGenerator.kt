package com.telmevel.core.process

import kotlinx.atomicfu.atomic

/**
 * Utility object to generate unique thread IDs (thread-safe).
 */
internal object ThreadIdGenerator {
    /**
     * Starts at zero so the first id is 1; unrelated to Thread.id.
     */
    private val counter = atomic(0L)
    fun nextId(): Long = counter.incrementAndGet()
}
