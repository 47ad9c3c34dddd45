/*
 * Compose modifier element for editor input. create builds the node from the three values, and
 * update writes them into the existing node, so the node is reused across recompositions. As a
 * data class, an element equal to the previous one lets Compose skip update.
 */
package com.telmevel.editor.compose.input

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import com.telmevel.editor.compose.CodeEditorState

internal data class EditorInputModifierNodeElement(
    val state: CodeEditorState,
    val hasHardwareKeyboard: Boolean,
    val editable: Boolean,
) : ModifierNodeElement<EditorInputModifierNode>() {
    override fun create() = EditorInputModifierNode(state, hasHardwareKeyboard, editable)

    override fun update(node: EditorInputModifierNode) {
        node.state = state
        node.hasHardwareKeyboard = hasHardwareKeyboard
        node.editable = editable
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "editorInput"
    }
}
