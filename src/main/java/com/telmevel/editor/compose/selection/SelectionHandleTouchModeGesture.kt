package com.telmevel.editor.compose.selection

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class SelectionHandleTouchModeGesture(
    private val state: EditorSelectionState,
    private val scope: PointerInputScope
) {
    /**
     * Same touch-mode detection as the cursor handle, applied to a selection handle.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) = state.detectTouchMode(scope)
}
