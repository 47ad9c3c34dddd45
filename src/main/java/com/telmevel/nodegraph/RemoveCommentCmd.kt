/*
 * Undoable comment removal: redo deletes the held comment by id, undo re-adds it.
 */
package com.telmevel.nodegraph

internal data class RemoveCommentCmd(val comment: CommentData) : GraphCommand {
    override fun undo(state: GraphState) {
        state.addCommentInternal(comment)
    }

    override fun redo(state: GraphState) {
        state.removeCommentInternal(comment.id)
    }
}
