/*
 * Turns each tab state into the active tab's file, emitting once per upstream state.
 */
package com.telmevel.viewmodel

import com.telmevel.core.file.KxFile
import com.telmevel.tab.FileTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveFileFlow(private val source: Flow<TabState>) : Flow<KxFile?> {
    override suspend fun collect(collector: FlowCollector<KxFile?>) =
        source.collect { state ->
            val tab = state.openTabs.firstOrNull {
                // Requiring FileTab here makes a non-file active tab emit null rather than fail
                // the cast.
                it is FileTab && it.id == state.activeTabId
            } as? FileTab

            collector.emit(tab?.file)
        }
}
