/*
 * Handles each key event: it logs the event when logging is enabled and closes any active text
 * selection, reporting copy mode off to the client. It then returns handleKeyEvent's result as the
 * event's consumed flag.
 */
package com.telmevel.terminal.ui

import androidx.compose.ui.input.key.KeyEvent

import com.telmevel.terminal.ui.selection.TextSelectionState

import kotlinx.coroutines.CoroutineScope

class KeyEventHandler(
    private val enableKeyLogging: Boolean,
    private val client: TerminalClient,
    private val selectionState: TextSelectionState,
    private val state: TerminalState,
    private val coroutineScope: CoroutineScope
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (enableKeyLogging) {
            client.logInfo("Terminal", "[Terminal] onKeyEvent($event)")
        }

        // Any key ends copy mode before the key reaches handleKeyEvent.
        if (selectionState.isActive) {
            selectionState.hide()
            client.copyModeChanged(false)
        }

        return handleKeyEvent(state, event, coroutineScope)
    }
}
