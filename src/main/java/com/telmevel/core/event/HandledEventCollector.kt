/*
 * Adapts a suspending callback into a FlowCollector that forwards each emitted value, keeping its
 * type T.
 */
package com.telmevel.core.event

import kotlinx.coroutines.flow.FlowCollector

internal class HandledEventCollector<T>(
    private val onEvent: suspend (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) = onEvent(value)
}
