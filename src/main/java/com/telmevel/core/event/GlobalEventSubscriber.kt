/*
 * Collects the bus's globalEvents flow and hands every event to the callback, suspending while
 * collection runs.
 */
package com.telmevel.core.event

internal class GlobalEventSubscriber(
    private val bus: EventBus,
    private val onEvent: suspend (Any) -> Unit
) {
    suspend fun run() {
        bus.globalEvents.collect(GlobalEventCollector(onEvent))
    }
}
