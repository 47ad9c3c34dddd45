package com.telmevel.nodegraph

import androidx.compose.ui.geometry.Offset
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Undoable command for moving one or more nodes.
 */
public data class MoveNodesCmd(
    val moves: List<Pair<Uuid, Offset>>,
) : GraphCommand {
    /** Reverses the move by translating each node by the negative delta. */
    @OptIn(ExperimentalUuidApi::class)
    override fun undo(state: GraphState) {
        // Each entry carries its own delta, so nodes moved by different amounts are each restored
        // exactly.
        moves.forEach { (id, delta) -> state.translateNodeInternal(id, delta = -delta) }
    }

    /** Reapplies the move by translating each node by the original delta. */
    @OptIn(ExperimentalUuidApi::class)
    override fun redo(state: GraphState) {
        // Redo replays the stored deltas rather than absolute positions.
        moves.forEach { (id, delta) -> state.translateNodeInternal(id, delta) }
    }
}
