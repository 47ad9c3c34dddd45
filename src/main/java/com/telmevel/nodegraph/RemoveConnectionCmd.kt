/*
 * Undoable connection removal: redo deletes the stored connection by id, undo adds it back.
 */
package com.telmevel.nodegraph

internal data class RemoveConnectionCmd(val conn: NodeConnection) : GraphCommand {
    override fun undo(state: GraphState) {
        state.addConnectionInternal(conn)
    }

    override fun redo(state: GraphState) {
        state.removeConnectionInternal(conn.id)
    }
}
