/*
 * Sends a motion report for one pointer change through the terminal state, with button code 32,
 * pressed always true, and the change's position and uptime.
 */
package com.telmevel.terminal.ui

import androidx.compose.ui.input.pointer.PointerInputChange

internal class MouseMoveSender(
    private val state: TerminalState,
    private val change: PointerInputChange,
    private val metrics: FontMetrics
) {
    suspend operator fun invoke() {
        with(state) {
            sendMouseEventCode(
                position = change.position,
                upTimeMillis = change.uptimeMillis,
                metrics = metrics,
                button = 32,
                pressed = true
            )
        }
    }
}
