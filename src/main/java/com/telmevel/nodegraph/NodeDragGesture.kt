package com.telmevel.nodegraph

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange

/**
 * Drag-to-move gesture for a node, with undo registration.
 *
 * [accumulatedDelta] tracks the total displacement during the drag; on pointer-up
 * it is read and registered with [GraphState.undoStack].
 */
internal class NodeDragGesture(
    private val state           : GraphState,
    private val node            : NodeData,
    private val accumulatedDelta: MutableState<Offset>,
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        // requireUnconsumed = false lets the drag start even if another handler already consumed
        // the down. Consuming it marks the press as handled for handlers that check consumption.
        awaitFirstDown(requireUnconsumed = false)
            .also { it.consume() }
        state.dismissWireSearch()
        // Reset so the total from an earlier drag does not carry into this one's undo entry.
        accumulatedDelta.value = Offset.Zero
        while (true) {
            // No pointer left in the event: the gesture ends without an undo entry.
            val change = awaitPointerEvent().changes.firstOrNull() ?: return
            if (!change.pressed) break
            val delta = change.positionChange()
            change.consume()
            accumulatedDelta.value = accumulatedDelta.value + delta

            // If the dragged node is selected, every selected node moves by the same delta.
            // Otherwise only this node moves.
            if (state.selectedNodeIds.contains(node.id)) {
                state.selectedNodeIds.forEach { id -> state.translateNodeInternal(id, delta) }
            } else {
                state.translateNodeInternal(node.id, delta)
            }
        }
        // The selection is read again at release. Every id gets the same total, e.g. moves (3,4)
        // then (2,-1) record (5,3) each.
        val ids = if (state.selectedNodeIds.contains(node.id)) {
            state.selectedNodeIds.toList()
        } else {
            listOf(node.id)
        }
        if (accumulatedDelta.value != Offset.Zero) state.undoStack.push(
            MoveNodesCmd(ids.map { id ->
                id to accumulatedDelta.value
            })
        )
    }
}
