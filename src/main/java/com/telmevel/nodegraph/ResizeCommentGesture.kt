/*
 * Resizes a comment while one pointer drags: each event sets the size to the press-time size plus
 * the summed drag, and release pushes one undo command holding both sizes.
 */
package com.telmevel.nodegraph

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange

suspend fun AwaitPointerEventScope.resizeCommentGesture(
    state: GraphState,
    comment: CommentData,
    startSize: MutableState<Size>,
    accumulatedDelta: MutableState<Offset>,
) {
    // Unlike the move gesture, a down already consumed elsewhere does not start a resize.
    val down = awaitFirstDown(requireUnconsumed = true)
    down.consume()
    // Takes the live size from state; the captured comment is only a fallback.
    startSize.value = state.comments.find { it.id == comment.id }?.size ?: comment.size
    accumulatedDelta.value = Offset.Zero

    var event = awaitPointerEvent()
    while (true) {
        val change = event.changes.firstOrNull() ?: break
        if (!change.pressed) {
            // The new size is the live one: the captured comment still holds the size it had before.
            state.undoStack.push(
                ResizeCommentCmd(
                    comment.id,
                    startSize.value,
                    state.comments.find { it.id == comment.id }?.size ?: comment.size
                )
            )
            break
        }
        val delta = change.positionChange()
        change.consume()
        accumulatedDelta.value += delta
        // Minimum comment size is 120 x 70
        val newSize = Size(
            (startSize.value.width + accumulatedDelta.value.x).coerceAtLeast(120f),
            (startSize.value.height + accumulatedDelta.value.y).coerceAtLeast(70f)
        )
        state.resizeCommentInternal(comment.id, newSize)
        event = awaitPointerEvent()
    }
}
