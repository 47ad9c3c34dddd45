/*
 * Stores a comment's size from before and after a resize, so undo and redo each set one of them
 * through resizeCommentInternal.
 */
package com.telmevel.nodegraph

import androidx.compose.ui.geometry.Size
import kotlin.uuid.Uuid

/**
 * Undoable command for resizing a comment.
 */
internal data class ResizeCommentCmd(
    val id: Uuid,
    val oldSize: Size,
    val newSize: Size,
) : GraphCommand {
    override fun undo(state: GraphState) = state.resizeCommentInternal(id, oldSize)

    override fun redo(state: GraphState) = state.resizeCommentInternal(id, newSize)
}
