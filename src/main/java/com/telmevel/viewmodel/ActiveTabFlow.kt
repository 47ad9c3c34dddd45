/*
 * Emits, for each tab state, the first open tab whose id equals the active id, or null when none
 * matches.
 */
package com.telmevel.viewmodel

import com.telmevel.tab.Tab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveTabFlow(private val source: Flow<TabState>) : Flow<Tab?> {
    override suspend fun collect(collector: FlowCollector<Tab?>) =
        source.collect { state ->
            collector.emit(state.openTabs.firstOrNull { it.id == state.activeTabId })
        }
}
