/*
 * Pairs a selection state with a pointer input scope, so that invoking it suspends inside the
 * state's cursor-handle drag detection.
 */
package com.telmevel.editor.compose.selection

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class CursorHandleDragGesture(
    private val state: EditorSelectionState,
    private val scope: PointerInputScope
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) = state.detectCursorHandleDragGestures(scope)
}
