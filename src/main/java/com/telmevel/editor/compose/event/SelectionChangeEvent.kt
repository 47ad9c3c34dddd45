package com.telmevel.editor.compose.event

import androidx.compose.ui.text.TextRange
import com.telmevel.editor.compose.text.Content

/**
 * Fired when the selection in the editor changes.
 *
 * @property selectionRange The new selection range
 * @property content The content associated with this event
 */
data class SelectionChangeEvent(
    val selectionRange: TextRange,
    override val content: Content
) : EditorEvent
