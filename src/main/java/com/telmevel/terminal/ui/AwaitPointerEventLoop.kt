/*
 * Runs an endless loop over pointer events and routes each one by pointer kind. If every change in
 * an event is a mouse change and no text is being selected, a middle-button press launches a
 * paste. Otherwise, when the emulator reports mouse tracking, each change's press, release or move
 * is launched as its own send. Every release, of any pointer kind, resets the scroll remainder and
 * clears the finger-scroll flag. A release with no mouse changes becomes a launched click only
 * when tracking is on, no text is selected and no finger scroll happened.
 */
package com.telmevel.terminal.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.isTertiaryPressed
import androidx.compose.ui.platform.Clipboard
import com.telmevel.terminal.emulator.TerminalEmulator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AwaitPointerEventLoop(
    private val coroutineScope: CoroutineScope,
    private val isSelectingText: Boolean,
    private val state: TerminalState,
    private val clipboard: Clipboard,
    private val emulatorState: MutableState<TerminalEmulator?>,
    private val metrics: FontMetrics,
    private val scrolledWithFingerState: MutableState<Boolean>
) {
    // Member extension so it may suspend inside the restricted AwaitPointerEventScope.
    suspend operator fun AwaitPointerEventScope.invoke() {
        // The loop has no exit of its own, and awaitPointerEvent suspends until the next event
        // arrives.
        while (true) {
            val event = awaitPointerEvent()
            // An event with an empty change list also passes this check, because all is true on an
            // empty collection.
            if (event.changes.all { it.type == PointerType.Mouse }) {
                if (!isSelectingText) {
                    if (event.buttons.isTertiaryPressed) {
                        // Only the press launches a paste, so moves made while the middle button
                        // is held do nothing here.
                        if (event.type == PointerEventType.Press) {
                            coroutineScope.launch {
                                pasteFromClipboard(clipboard, emulatorState)
                            }
                        }
                    } else {
                        emulatorState.value?.let { emulator ->
                            if (emulator.isMouseTrackingActive()) {
                                // Every change gets its own launched coroutine, so the loop goes
                                // back to awaiting the next event without waiting for any send to
                                // finish.
                                event.changes.forEach { change ->
                                    when (event.type) {
                                        PointerEventType.Press,
                                        PointerEventType.Release -> {
                                            coroutineScope.launch {
                                                MouseButtonSender(state, change, metrics, event).invoke()
                                            }
                                        }

                                        PointerEventType.Move -> {
                                            coroutineScope.launch {
                                                MouseMoveSender(state, change, metrics).invoke()
                                            }
                                        }

                                        else -> Unit
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (event.type == PointerEventType.Release) {
                // This is cleared on every release, whatever the pointer type or selection state.
                state.scrollRemainder.floatValue = 0f
                // A non-mouse release is reported as a click when the terminal tracks the mouse.
                if (event.changes.none { it.type == PointerType.Mouse }) {
                    val emulator = emulatorState.value
                    if (emulator != null && emulator.isMouseTrackingActive() && !isSelectingText && !scrolledWithFingerState.value) {
                        coroutineScope.launch {
                            MouseReleaseSender(event, state, metrics).invoke()
                        }
                    }
                }
                // The flag is reset only after the check above, so a finger scroll suppresses the
                // click for its own gesture only.
                scrolledWithFingerState.value = false
            }
        }
    }
}
