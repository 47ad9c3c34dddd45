package com.telmevel.editor.compose.event

import com.telmevel.editor.compose.text.Content

/**
 * Base interface for all editor events.
 */
sealed interface EditorEvent {
    /** Reference to the content that triggered this event. */
    val content: Content
}
