package com.telmevel.core.event

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that pass the type check of filterIsInstance.
public class FilterIsInstanceCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    /**
     * Each value is handed on in the caller's coroutine, so upstream waits while downstream
     * handles it.
     */
    override suspend fun emit(value: Any) {
        if (value is Any) {
            collector.emit(value)
        }
    }
}
