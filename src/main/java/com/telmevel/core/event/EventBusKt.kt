/*
 * Collects events of type T from the shared EventBus flow in a coroutine bound to the owner's
 * lifecycle, and records that job under T's class.
 */
package com.telmevel.core.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

inline fun <reified T : Any> LifecycleOwner.subscribeToEvent(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    noinline onEvent: suspend T.() -> Unit
): Job {
    val bus = EventBus.INSTANCE
    val job = lifecycleScope.launch {
        // Collection is cancelled when the owner falls below minActiveState and restarts when it
        // returns.
        repeatOnLifecycle(minActiveState) {
            // filterIsInstance narrows the flow's elements to T, so onEvent gets typed receivers.
            bus.getOrCreateFlow(T::class).filterIsInstance<T>().collect {
                onEvent(it)
            }
        }
    }

    // keep track of the job
    bus.subscribers[T::class] = job

    // Cancelling the returned job ends the subscription.
    return job
}
