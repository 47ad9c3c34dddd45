package com.telmevel.nodegraph

import kotlin.uuid.Uuid

internal data class RemoveNodeCmd(
    val node: NodeData,
    val connections: List<NodeConnection>,
    val pinVals: Map<Uuid, String>
) : GraphCommand {

    // Restores the node together with its connections and stored pin values.
    override fun undo(state: GraphState) {
        // The node goes back first, then its connections and saved pin values.
        state.addNodeInternal(node)
        connections.forEach { state.addConnectionInternal(it) }
        pinVals.forEach { (k, v) -> state.pinValues[k] = v }
    }

    override fun redo(state: GraphState) {
        // Redo passes only the id; the captured connections and pin values stay held for the next
        // undo.
        state.removeNodeInternal(node.id)
    }
}
