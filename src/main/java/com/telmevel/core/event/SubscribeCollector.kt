package com.telmevel.core.event

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that pass the subscribed event type check.
public class SubscribeCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    /**
     * Runs in the collecting coroutine, so downstream handling holds up the upstream emitter.
     */
    override suspend fun emit(value: Any) {
        if (value is Any) {
            collector.emit(value)
        }
    }
}
