package com.telmevel.nodegraph

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange

/**
 * Drag gesture for a pin's wire-pull behavior.
 *
 * Dragging from an output pin always starts a new wire from that pin.
 * Dragging from an already-connected input pin detaches the existing wire.
 * Dragging from a free input pin starts a new wire from that pin.
 */
internal class PinWireDragGesture(
    private val isOutput   : Boolean,
    private val state      : GraphState,
    private val pin        : NodePin,
    private val isConnected: State<Boolean>,
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        awaitFirstDown(requireUnconsumed = false).also { it.consume() }
        when {
            // Output is checked first, so a connected output pin starts a new wire instead of
            // detaching.
            isOutput -> state.beginWireDragFromOutput(pin.id)
            isConnected.value -> state.detachAndBeginDrag(pin.id)
            else -> state.beginWireDragFromInput(pin.id)
        }
        while (true) {
            // No pointer left in the event: the wire is not committed.
            val change = awaitPointerEvent().changes.firstOrNull() ?: return
            // Only a release ends the loop and commits the wire.
            if (!change.pressed) break
            val delta = change.positionChange()
            change.consume()
            // Each delta is one event's movement, not an absolute position.
            state.advanceWire(delta)
        }
        state.commitWire()
    }
}
