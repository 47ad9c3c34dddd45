package com.telmevel.editor.compose.input

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.establishTextInputSession
import com.telmevel.editor.compose.CodeEditorState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ModifierNode implementation that handles both hardware and software keyboard input.
 *
 * This node is responsible for:
 * 1. Managing software keyboard input through PlatformTextInputModifierNode.
 * 2. Handling hardware keyboard events through KeyInputModifierNode.
 * 3. Managing focus state for the editor.
 *
 * @param state The CodeEditorState managing the editor content.
 * @param hasHardwareKeyboard If true, use hardware keyboard for input events.
 * @param editable Whether the editor is in editable mode.
 */
internal class EditorInputModifierNode(
    var state: CodeEditorState,
    var hasHardwareKeyboard: Boolean,
    var editable: Boolean
) : FocusEventModifierNode, PlatformTextInputModifierNode, CompositionLocalConsumerModifierNode,
    KeyInputModifierNode,
    Modifier.Node() {
    private var focusedJob: Job? = null
    private var keyboardController: SoftwareKeyboardController? = null


    override fun onFocusEvent(focusState: FocusState) {
        // Any earlier input session is cancelled on every focus change, even when not editable, so
        // a stale session never outlives focus.
        val job = focusedJob
        job?.cancel()

        if (!editable) return

        // The job holds the text input session open; cancelling it ends the session.
        focusedJob = if (focusState.isFocused) {
            coroutineScope.launch {
                establishTextInputSession {
                    startInputMethod(createInputRequest(this, state))
                }
            }
        } else {
            keyboardController?.hide()
            null
        }
    }

    override fun onAttach() {
        // Composition locals can only be read while the node is attached.
        keyboardController = currentValueOf(LocalSoftwareKeyboardController)
    }

    override fun onDetach() {
        keyboardController = null
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        // Every key event is consumed, so none reach parent nodes, whatever the editable flag.
        state.handleKeyEvent(event)
        return true
    }

    override fun onPreKeyEvent(event: KeyEvent): Boolean {
        // The pre-key pass never consumes, so events still arrive at onKeyEvent.
        return false
    }
}
