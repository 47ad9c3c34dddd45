/*
 * Implements the Compose pointer input handler by opening a coroutine scope and passing it, with
 * this pointer input scope and the shared terminal state, to TerminalPointerInputLoop. The event
 * loop launches its sends and pastes in the scope opened here, so they are children of this
 * handler. coroutineScope does not return while any of them are still running.
 */
package com.telmevel.terminal.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.Clipboard
import com.telmevel.terminal.emulator.TerminalEmulator
import kotlinx.coroutines.coroutineScope

internal class TerminalPointerInputHandler(
    private val isSelectingText: Boolean,
    private val state: TerminalState,
    private val clipboard: Clipboard,
    private val emulatorState: MutableState<TerminalEmulator?>,
    private val metrics: FontMetrics,
    private val scrolledWithFingerState: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        coroutineScope {
            with(TerminalPointerInputLoop(
                pointerInputScope = this@invoke,
                isSelectingText = isSelectingText,
                state = state,
                clipboard = clipboard,
                emulatorState = emulatorState,
                metrics = metrics,
                scrolledWithFingerState = scrolledWithFingerState
            )) {
                // this@coroutineScope is the scope opened above, not the pointer input scope, so
                // any work launched from it is cancelled along with this handler.
                invoke(this@coroutineScope)
            }
        }
    }
}
