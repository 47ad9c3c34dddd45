package com.telmevel.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class that represents a transformed flow of [TabState], specifically collecting
 * whether there are any open tabs. It produces a Boolean flow indicating the presence
 * of open tabs.
 *
 * This class maps the provided upstream flow of [TabState] to produce a flow of [Boolean]
 * values. It emits `true` when there are open tabs and `false` when the list of open tabs is empty.
 *
 * @constructor Creates an instance of [TabStateEmptyFlow].
 * @param upstream The source flow of [TabState] that is transformed into a Boolean flow.
 */
class TabStateEmptyFlow(private val upstream: Flow<TabState>) : Flow<Boolean> {
    /**
     * Each collector starts its own upstream collection. Every TabState yields one Boolean,
     * repeating the value when the tab list is unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TabStateEmptyCollector(collector))
    }
}
