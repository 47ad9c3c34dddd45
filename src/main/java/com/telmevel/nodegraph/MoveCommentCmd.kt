/*
 * Records one comment's translation so it can be undone by moving the comment back by the same
 * offset, or redone by moving it again.
 */
package com.telmevel.nodegraph

import androidx.compose.ui.geometry.Offset
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Undoable command for moving a comment.
 */
public data class MoveCommentCmd @OptIn(ExperimentalUuidApi::class) internal constructor(
    val id: Uuid,
    val delta: Offset,
) : GraphCommand {
    /**
     * Negating the stored delta returns the comment to where it was before the move.
     */
    @OptIn(ExperimentalUuidApi::class)
    override fun undo(state: GraphState) = state.translateCommentInternal(
        id, delta = -delta
    )

    @OptIn(ExperimentalUuidApi::class)
    override fun redo(state: GraphState) = state.translateCommentInternal(id, delta = delta)
}
