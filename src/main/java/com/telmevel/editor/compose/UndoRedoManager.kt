/*
 * Keeps two stacks of change batches, with the front of each deque as its top. Undo moves the
 * newest batch from the undo stack to the redo stack and returns it, and redo moves it back. The
 * caller applies the returned changes and should check canUndo or canRedo first.
 */
package com.telmevel.editor.compose

import com.telmevel.editor.compose.text.TextChange

class UndoRedoManager {

    private val undoStack = ArrayDeque<List<TextChange>>()
    private val redoStack = ArrayDeque<List<TextChange>>()

    /**
     * Redo history is kept here; it goes only through clearRedo or clear.
     */
    fun push(changes: List<TextChange>) {
        undoStack.addFirst(changes)
    }

    fun undo(): List<TextChange> {
        // removeFirst throws NoSuchElementException when the stack is empty.
        val changes = undoStack.removeFirst()
        redoStack.addFirst(changes)
        return changes
    }

    fun redo(): List<TextChange> {
        val changes = redoStack.removeFirst()
        undoStack.addFirst(changes)
        return changes
    }

    fun canUndo() = undoStack.isNotEmpty()

    fun canRedo() = redoStack.isNotEmpty()

    internal fun clearUndo() {
        undoStack.clear()
    }

    internal fun clearRedo() {
        redoStack.clear()
    }

    fun clear() {
        clearUndo()
        clearRedo()
    }

    override fun toString(): String {
        return "UndoRedoManager(undoStack=$undoStack, redoStack=$redoStack)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as UndoRedoManager
        // Both stacks are compared by their contents, in order.
        if (undoStack != other.undoStack) return false
        if (redoStack != other.redoStack) return false
        return true
    }

    override fun hashCode(): Int {
        return undoStack.hashCode() * 31 + redoStack.hashCode()
    }
}
