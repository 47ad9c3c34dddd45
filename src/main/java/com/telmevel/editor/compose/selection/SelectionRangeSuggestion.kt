/*
 * Asks the platform behaviours for a wider selection after a long press or double click and writes
 * it into the editor state. The suggestion call suspends, so the captured text and selection are
 * checked against the current state first.
 */
package com.telmevel.editor.compose.selection

import androidx.compose.ui.text.TextRange
import com.telmevel.editor.compose.text.Content
import kotlinx.coroutines.CoroutineScope

internal class SelectionRangeSuggestion(
    private val behaviors: PlatformSelectionBehaviors,
    private val text: Content,
    private val selection: TextRange,
    private val state: EditorSelectionState
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val newText = behaviors.suggestSelectionForLongPressOrDoubleClick(text, selection)
        // Only apply the suggestion if neither the text nor the selection changed meanwhile.
        if (newText != null && state.editorState.content == text) {
            val latestSelection = state.editorState.selection
            // The write is skipped when the suggestion already equals the current selection.
            if (selection == latestSelection && newText != latestSelection) {
                state.editorState.selection = newText
            }
        }
    }
}
