package com.telmevel.lsp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only [SettingsChangeEvent]s of the wrapped flow.
 */
internal class SettingsChangeFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    /**
     * Each collect call collects the wrapped flow again, through its own filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SettingsChangeCollector<Any?>(collector))
    }
}
