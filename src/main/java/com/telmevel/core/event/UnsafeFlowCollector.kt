package com.telmevel.core.event

import kotlinx.coroutines.flow.FlowCollector

internal class UnsafeFlowCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    // Only non-null values are passed downstream.
    override suspend fun emit(value: T) {
        // A null value makes emit return early, so it is dropped silently rather than failing.
        downstream.emit(value ?: return)
    }
}
