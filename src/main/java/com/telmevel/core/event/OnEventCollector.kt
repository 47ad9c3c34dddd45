/*
 * Hands each emitted value to the suspending onEvent callback, so the emit call waits for it.
 */
package com.telmevel.core.event

import kotlinx.coroutines.flow.FlowCollector

public class OnEventCollector<T>(private val onEvent: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onEvent(value)
    }
}
