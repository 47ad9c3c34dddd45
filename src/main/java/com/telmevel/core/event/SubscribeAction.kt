/*
 * Subscribes a callback to the bus flow registered for Any, collecting it through TypedFlow into a
 * SubscribeCollector.
 */
package com.telmevel.core.event

import kotlinx.coroutines.flow.Flow

internal class SubscribeAction(
    private val bus: EventBus,
    private val onEvent: suspend (Any) -> Unit
) {

    /**
     * Suspends for as long as the collection lasts.
     */
    suspend fun run() {
        val flow = bus.getOrCreateFlow(Any::class) as Flow<Any>
        val collector = SubscribeCollector(onEvent)

        TypedFlow(flow).collect(collector)
    }
}
