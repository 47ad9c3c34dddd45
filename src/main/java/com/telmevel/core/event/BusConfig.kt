package com.telmevel.core.event

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow

/**
 * How an [EventBus] buffers and delivers: what a post does when a subscriber's buffer is full, on
 * which threads subscribers run, and the handlers that receive every event from the start.
 */
class BusConfig(
    val bufferPolicy: BufferOverflow = BufferOverflow.SUSPEND,
    val dispatchMode: DispatchMode = DispatchMode.CONCURRENT,
    val handlers: List<suspend (Any) -> Unit> = emptyList(),
)

enum class DispatchMode(val dispatcher: CoroutineDispatcher) {
    /**
     * Subscribers run side by side on the shared background threads.
     */
    CONCURRENT(Dispatchers.Default),
}
