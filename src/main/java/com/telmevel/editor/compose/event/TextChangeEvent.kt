package com.telmevel.editor.compose.event

import androidx.compose.ui.text.TextRange
import com.telmevel.editor.compose.text.Content

/**
 * Fired when text content in the editor changes.
 *
 * @property range The range of text that was modified
 * @property changedText The new text that was inserted
 * @property content The content associated with this event
 */
data class TextChangeEvent(
    val range: TextRange,
    val changedText: String,
    override val content: Content
) : EditorEvent
