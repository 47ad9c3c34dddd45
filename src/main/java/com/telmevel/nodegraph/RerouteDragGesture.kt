package com.telmevel.nodegraph

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange

/**
 * Drag-to-move gesture for a reroute dot, with undo registration.
 *
 * [accumulatedDelta] is read on pointer-up to register the move with [GraphState.undoStack].
 */
internal class RerouteDragGesture(
    private val state           : GraphState,
    private val node            : NodeData,
    private val accumulatedDelta: MutableState<Offset>,
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        awaitFirstDown(requireUnconsumed = false)
            .also { it.consume() }
        state.dismissWireSearch()
        // Reset so this drag's undo entry holds only its own displacement.
        accumulatedDelta.value = Offset.Zero
        while (true) {
            // No pointer left in the event: the gesture ends without an undo entry.
            val change = awaitPointerEvent().changes.firstOrNull() ?: return
            if (!change.pressed) break
            val delta = change.positionChange()
            change.consume()
            accumulatedDelta.value = accumulatedDelta.value + delta
            // Only this dot moves, whatever the current selection.
            state.translateNodeInternal(node.id, delta)
        }
        // The recorded offset is the sum of all deltas, e.g. (10,0) then (-4,6) gives (6,6).
        state.undoStack.push(
            MoveNodesCmd(listOf(node.id to accumulatedDelta.value))
        )
    }
}
