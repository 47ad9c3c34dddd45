/*
 * Wraps an upstream flow so that each collection sends its values through SubscribeCollector
 * before they reach the given collector.
 */
package com.telmevel.core.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SubscribeFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(SubscribeCollector(collector))
    }
}
