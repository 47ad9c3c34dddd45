/*
 * When a selection handle is pressed, records the content's visible offset and marks that handle
 * as being dragged at its adjusted on-screen position. The fixed isStartHandle flag picks
 * SelectionStart or SelectionEnd for the mark and the position lookup.
 */
package com.telmevel.editor.compose.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.telmevel.editor.compose.internal.TapOnPosition
import com.telmevel.editor.compose.internal.detectPressDownGesture
import kotlinx.coroutines.CoroutineScope

internal class SelectionHandlePressDownGesture(
    private val scope: PointerInputScope,
    private val state: EditorSelectionState,
    private val isStartHandle: Boolean
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val position = object : TapOnPosition {
            override fun onEvent(offset: Offset) {
                state.markStartContentVisibleOffset()
                // The handle's stored position passes through getAdjustedCoordinates before it is
                // recorded as the drag point.
                state.updateHandleDragging(
                    if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd,
                    getAdjustedCoordinates(state.getHandlePosition(isStartHandle))
                )
            }
        }

        // The trailing block is handed to detectPressDownGesture as its second callback and clears
        // the drag mark that onEvent set.
        scope.detectPressDownGesture(position) {
            state.clearHandleDragging()
        }
    }
}
