package com.telmevel.editor.compose.input

import androidx.compose.ui.Modifier
import com.telmevel.editor.compose.CodeEditorState

/**
 * Modifier to handle text input for the editor.
 *
 * @param state The [CodeEditorState] managing the editor content.
 * @param hasHardwareKeyboard If true, use hardware keyboard for input events.
 * @param editable Whether the editor is in editable mode.
 */
fun Modifier.editorInput(
    state: CodeEditorState,
    hasHardwareKeyboard: Boolean = false,
    editable: Boolean = true
): Modifier = this then EditorInputModifierNodeElement(
    state = state,
    hasHardwareKeyboard = hasHardwareKeyboard,
    editable = editable
)
