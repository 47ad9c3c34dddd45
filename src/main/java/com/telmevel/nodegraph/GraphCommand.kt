package com.telmevel.nodegraph

import androidx.compose.runtime.mutableStateListOf

/** An undoable change of a graph. [redo] applies it, [undo] takes it back. */
interface GraphCommand {
    fun undo(state: GraphState)
    fun redo(state: GraphState)
}

/** Commands already applied to [state], for undo and redo. */
class UndoStack internal constructor(private val state: GraphState) {
    private val done = mutableStateListOf<GraphCommand>()
    private val undone = mutableStateListOf<GraphCommand>()

    val canUndo: Boolean get() = done.isNotEmpty()
    val canRedo: Boolean get() = undone.isNotEmpty()

    /** Records a command that has just been applied; it clears the redo history. */
    fun push(command: GraphCommand) {
        done += command
        undone.clear()
    }

    fun undo() {
        val command = done.removeLastOrNull() ?: return
        command.undo(state)
        undone += command
    }

    fun redo() {
        val command = undone.removeLastOrNull() ?: return
        command.redo(state)
        done += command
    }

    fun clear() {
        done.clear()
        undone.clear()
    }
}

/** Several commands as one undo step; undone in reverse order. */
internal class BatchCmd(val commands: List<GraphCommand>) : GraphCommand {
    override fun undo(state: GraphState) = commands.asReversed().forEach { it.undo(state) }
    override fun redo(state: GraphState) = commands.forEach { it.redo(state) }
}

/** The opposite of [command]: adding a node, wire, comment or variable is an inverted removal. */
internal data class InverseCmd(val command: GraphCommand) : GraphCommand {
    override fun undo(state: GraphState) = command.redo(state)
    override fun redo(state: GraphState) = command.undo(state)
}
