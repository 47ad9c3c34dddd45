/*
 * Runs the state's selection-handle drag detection on one pointer scope. Each handle needs its own
 * instance, because isStartHandle fixes whether the selection's start or end is dragged.
 */
package com.telmevel.editor.compose.selection

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class SelectionHandleDragGesture(
    private val state: EditorSelectionState,
    private val scope: PointerInputScope,
    private val isStartHandle: Boolean
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) =
        state.detectSelectionHandleDragGestures(scope, isStartHandle)
}
