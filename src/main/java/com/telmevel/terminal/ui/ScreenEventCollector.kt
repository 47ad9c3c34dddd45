/*
 * Routes screen events from a flow. Content changes call the redraw callback with their
 * skip-scrolling flag, and cursor blink events set the emulator's cursor blink state.
 */
package com.telmevel.terminal.ui

import androidx.compose.runtime.MutableState

import com.telmevel.terminal.ScreenEvent
import com.telmevel.terminal.emulator.TerminalEmulator

import kotlinx.coroutines.flow.FlowCollector

class ScreenEventCollector(
    private val onScreenUpdated: (skipScrolling: Boolean) -> Unit,
    private val emulatorDelegate: MutableState<TerminalEmulator?>
) : FlowCollector<ScreenEvent> {
    override suspend fun emit(value: ScreenEvent) {
        when (value) {
            is ScreenEvent.ContentChanged -> {
                onScreenUpdated(value.skipScrolling)
            }

            is ScreenEvent.CursorBlink -> {
                // Blink events are dropped while no emulator exists.
                emulatorDelegate.value?.setCursorBlinkState(value.visible)
            }
        }
    }
}
