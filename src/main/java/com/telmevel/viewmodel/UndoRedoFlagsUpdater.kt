/*
 * Copies an undo/redo flag pair into the view model's two state holders.
 */
package com.telmevel.viewmodel

internal class UndoRedoFlagsUpdater(
    private val model: EditorViewModel,
) {
    suspend fun update(flags: Pair<Boolean, Boolean>) {
        val (canUndo, canRedo) = flags
        model._canUndo.value = canUndo
        model._canRedo.value = canRedo
    }
}
