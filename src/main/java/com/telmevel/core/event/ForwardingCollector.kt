/*
 * Turns a suspending callback into a collector that receives each emitted value.
 */
package com.telmevel.core.event

import kotlinx.coroutines.flow.FlowCollector

public class ForwardingCollector<T>(private val onEvent: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onEvent(value)
    }
}
