/*
 * Enters awaitPointerEventScope on the given pointer input scope and runs AwaitPointerEventLoop
 * inside it, passing on the coroutine scope and the shared state. Event awaiting happens in the
 * restricted scope, while sends and pastes are launched on the outer coroutine scope.
 */
package com.telmevel.terminal.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.Clipboard
import com.telmevel.terminal.emulator.TerminalEmulator
import kotlinx.coroutines.CoroutineScope

internal class TerminalPointerInputLoop(
    private val pointerInputScope: PointerInputScope,
    private val isSelectingText: Boolean,
    private val state: TerminalState,
    private val clipboard: Clipboard,
    private val emulatorState: MutableState<TerminalEmulator?>,
    private val metrics: FontMetrics,
    private val scrolledWithFingerState: MutableState<Boolean>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        pointerInputScope.awaitPointerEventScope {
            with(AwaitPointerEventLoop(
                coroutineScope = coroutineScope,
                isSelectingText = isSelectingText,
                state = state,
                clipboard = clipboard,
                emulatorState = emulatorState,
                metrics = metrics,
                scrolledWithFingerState = scrolledWithFingerState
            )) {
                // The explicit receiver picks the loop's member extension invoke on the event
                // scope, not any other invoke in reach.
                this@awaitPointerEventScope.invoke()
            }
        }
    }
}
