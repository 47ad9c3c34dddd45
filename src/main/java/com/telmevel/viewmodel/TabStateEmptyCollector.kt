/*
 * For each TabState, forwards true when at least one tab is open and false when the list is empty.
 */
package com.telmevel.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class TabStateEmptyCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<TabState> {
    override suspend fun emit(value: TabState) {
        collector.emit(value.openTabs.isNotEmpty())
    }
}
