/*
 * Collects bus events into onEvent while the owner's lifecycle is at least minActiveState, and
 * routes flow errors to onError.
 */
package com.telmevel.core.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Collects events from [bus] each time the lifecycle reaches [minActiveState],
 * passing errors from the event flow to [onError].
 */
class SubscribeWithErrorHandlingBlock(
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val bus: EventBus,
    private val onError: suspend (Throwable) -> Unit,
    private val onEvent: suspend (Event) -> Unit
) : suspend (CoroutineScope) -> Unit {
  /**
   * Suspends until the lifecycle is destroyed, which is when repeatOnLifecycle returns.
   */
  override suspend operator fun invoke(scope: CoroutineScope) {
    // Starts a fresh collection each time the state is reached and cancels it when the lifecycle
    // falls below that state.
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
      // catch sees only upstream errors and then ends this collection until the next restart,
      // while exceptions thrown by onEvent propagate.
      bus
        .getOrCreateFlow(Event::class)
        .filterIsInstance<Event>()
        .catch { onError(it) }
        .collect { onEvent(it) }
    }
  }
}
