/*
 * Adapts a suspending callback into a FlowCollector, passing each emitted value straight through
 * as Any.
 */
package com.telmevel.core.event

import kotlinx.coroutines.flow.FlowCollector

internal class GlobalEventCollector<T : Any>(
    private val onEvent: suspend (Any) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) = onEvent(value)
}
