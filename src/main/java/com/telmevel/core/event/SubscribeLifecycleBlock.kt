/*
 * Ties event delivery to a lifecycle: run suspends while collection of the bus flow keyed by Any
 * starts at minActiveState and is cancelled below it, and each event is passed to onEvent.
 */
package com.telmevel.core.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

public class SubscribeLifecycleBlock @PublishedApi internal constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val bus: EventBus,
    private val onEvent: suspend (Any) -> Unit,
) {
    // Collects the bus events each time the owner reaches the minimum active state.
    public suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(minActiveState) {
            // The flow is fetched again on each restart of the block.
            val upstream = bus.getOrCreateFlow(Any::class) as Flow<Any>
            SubscribeFlow(upstream).collect(OnEventCollector(onEvent))
        }
    }
}
