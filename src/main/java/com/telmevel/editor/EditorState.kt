package com.telmevel.editor

import com.telmevel.editor.compose.CodeEditorState

/**
 * The editor behind a file tab: the Compose editor or the sora editor.
 */
sealed interface EditorState {
    /** A new holder of the same editor state. */
    fun copy(): EditorState
}

class ComposeEditorState(val state: CodeEditorState) : EditorState {
    override fun copy(): EditorState = ComposeEditorState(state)
}

class SoraEditorState(val state: SoraEditorContent) : EditorState {
    override fun copy(): EditorState = SoraEditorState(state)
}
