/*
 * Turns one pointer release into a full click by sending, for each change in the event, a press
 * and then a release of button 0.
 */
package com.telmevel.terminal.ui

import androidx.compose.ui.input.pointer.PointerEvent

internal class MouseReleaseSender(
    private val event: PointerEvent,
    private val state: TerminalState,
    private val metrics: FontMetrics
) {
    suspend operator fun invoke() {
        with(state) {
            event.changes.forEach { change ->
                // Press and release button 0 at the change position.
                sendMouseEventCode(
                    position = change.position,
                    upTimeMillis = change.uptimeMillis,
                    metrics = metrics,
                    button = 0,
                    pressed = true
                )
                // The release must follow the press for the same change, and both use the same
                // position and uptime, so both halves of the click report the same spot.
                sendMouseEventCode(
                    position = change.position,
                    upTimeMillis = change.uptimeMillis,
                    metrics = metrics,
                    button = 0,
                    pressed = false
                )
            }
        }
    }
}
