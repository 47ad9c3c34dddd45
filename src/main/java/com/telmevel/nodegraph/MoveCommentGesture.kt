/*
 * Drags a comment with one pointer, moving it live by each position change and pushing a single
 * undo command with the summed offset once the pointer lifts.
 */
package com.telmevel.nodegraph

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange

suspend fun AwaitPointerEventScope.moveCommentGesture(
    state: GraphState,
    comment: CommentData,
    accumulatedDelta: MutableState<Offset>,
) {
    // Accepts a down already consumed elsewhere, unlike the resize gesture.
    val down = awaitFirstDown(requireUnconsumed = false)
    down.consume()
    accumulatedDelta.value = Offset.Zero
    var hasMoved = false

    var event = awaitPointerEvent()
    while (true) {
        val change = event.changes.firstOrNull() ?: break
        if (!change.pressed) {
            // Only record an undo step if the comment actually moved
            if (hasMoved) {
                state.undoStack.push(MoveCommentCmd(comment.id, accumulatedDelta.value))
            }
            break
        }
        val delta = change.positionChange()
        if (delta != Offset.Zero) hasMoved = true
        change.consume()
        // Summed so the undo step holds this drag's total: moves of (3,0) then (2,4) push (5,4).
        accumulatedDelta.value += delta
        state.translateCommentInternal(comment.id, delta)
        event = awaitPointerEvent()
    }
}
