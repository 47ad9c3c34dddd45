/*
 * Passes on to the wrapped collector only values that are SettingsChangeEvent and silently drops
 * every other value; SettingsChangeFlow collects its source flow through this wrapper.
 */
package com.telmevel.lsp

import com.telmevel.core.event.SettingsChangeEvent

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsChangeCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Forward only settings change events
        if (value is SettingsChangeEvent) {
            collector.emit(value)
        }
    }
}
