/*
 * Runs tap detection on the cursor handle's pointer scope for as long as the call suspends. On
 * each tap it rewrites the toolbar mode held in the shared selection state.
 */
package com.telmevel.editor.compose.selection

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class CursorHandleTapGesture(
    private val scope: PointerInputScope,
    private val state: EditorSelectionState
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Tapping the cursor handle toggles the cursor toolbar.
        scope.detectTapGestures {
            // Any value other than Cursor becomes Cursor, and only Cursor itself returns to None.
            state.textToolbarState = if (state.textToolbarState == TextToolbarState.Cursor) {
                TextToolbarState.None
            } else {
                TextToolbarState.Cursor
            }
        }
    }
}
