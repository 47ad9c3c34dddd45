/*
 * Subscribes a Subscriber to the EventBus flow for its event type, either on the bus's own scope
 * with a chosen dispatcher or inside a LifecycleOwner's lifecycleScope. Both paths filter the flow
 * down to E, pass each event to onEvent, and record the launched Job in the bus's subscribers
 * under E::class.
 */
package com.telmevel.core.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@IgnorableReturnValue
inline fun <reified E> EventBus.registerSubscriber(subscriber: Subscriber<E>, dispatcher: CoroutineDispatcher = Dispatchers.Default): Job = scope.launch(dispatcher) {
    // E is reified, so E::class selects the flow and filterIsInstance narrows its elements to E.
    getOrCreateFlow(E::class).filterIsInstance<E>().collect {
        subscriber.onEvent(it)
    }
}.also {
    subscribers[E::class] = it
}

@IgnorableReturnValue
inline fun <reified E> Subscriber<E>.subscribe(dispatcher: CoroutineDispatcher = Dispatchers.Default): Job = EventBus.INSTANCE.registerSubscriber(this, dispatcher)

@IgnorableReturnValue
inline fun <reified E> LifecycleOwner.registerSubscriber(
    subscriber: Subscriber<E>,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
): Job {
    val bus = EventBus.INSTANCE
    // Collect only while the owner is at least in minActiveState
    return lifecycleScope.launch {
        // Collection is cancelled when the owner falls below minActiveState and restarts when it
        // reaches that state again.
        repeatOnLifecycle(minActiveState) {
            bus.getOrCreateFlow(E::class).filterIsInstance<E>().collect {
                subscriber.onEvent(it)
            }
        }
    }.also {
        bus.subscribers[E::class] = it
    }
}

@IgnorableReturnValue
context(lifecycleOwner: LifecycleOwner)
/**
 * The LifecycleOwner comes from the context parameter, so callers need an owner in context.
 */
inline fun <reified E> Subscriber<E>.subscribe(minActiveState: Lifecycle.State = Lifecycle.State.STARTED): Job = lifecycleOwner.registerSubscriber(this, minActiveState)
