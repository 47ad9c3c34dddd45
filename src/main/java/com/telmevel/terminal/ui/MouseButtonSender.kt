/*
 * Sends one mouse button event for a single pointer change, with the change's position and uptime
 * and button 0. The pressed flag is true only for a Press event, so any other event type is sent
 * as a release.
 */
package com.telmevel.terminal.ui

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange

internal class MouseButtonSender(
    private val state: TerminalState,
    private val change: PointerInputChange,
    private val metrics: FontMetrics,
    private val event: PointerEvent
) {
    suspend operator fun invoke() {
        with(state) {
            sendMouseEventCode(
                position = change.position,
                upTimeMillis = change.uptimeMillis,
                metrics = metrics,
                button = 0,
                pressed = event.type == PointerEventType.Press
            )
        }
    }
}
