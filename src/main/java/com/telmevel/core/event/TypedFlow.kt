/*
 * Wraps a Flow<Any> so that values reach the given collector through UnsafeFlowCollector, which
 * drops nulls.
 */
package com.telmevel.core.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TypedFlow(private val source: Flow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(UnsafeFlowCollector(collector))
    }
}
