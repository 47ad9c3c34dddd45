/*
 * Shows the soft keyboard while the terminal has focus. The element creates and updates an input
 * node that holds the terminal state. Each focus event first cancels the current input session. On
 * gaining focus, the node launches a new session that shows the keyboard and answers the input
 * method's request with a TerminalInputConnection.
 */
package com.telmevel.terminal.ui

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.establishTextInputSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Opens the soft keyboard on the terminal while it has focus, connected through
 * [TerminalInputConnection].
 */
internal data class InputModifierNodeElement(val state: TerminalState) : ModifierNodeElement<InputModifierNode>() {
    override fun create(): InputModifierNode = InputModifierNode(state)

    override fun update(node: InputModifierNode) {
        // Recomposition keeps the same node, and with it any running input session, and only swaps
        // the state it reads.
        node.state = state
    }
}

internal class InputModifierNode(var state: TerminalState) :
    Modifier.Node(), FocusEventModifierNode, PlatformTextInputModifierNode {

    private var inputSession: Job? = null

    override fun onFocusEvent(focusState: FocusState) {
        // Cancelling first means a focus loss ends the keyboard session, and a repeated focus
        // event never leaves two sessions running.
        inputSession?.cancel()
        inputSession = null
        if (!focusState.isFocused) return
        // The node's coroutineScope is cancelled when the node detaches, which also ends the input
        // session.
        inputSession = coroutineScope.launch {
            establishTextInputSession {
                val inputMethodManager = view.context.getSystemService(InputMethodManager::class.java)
                inputMethodManager?.showSoftInput(view, 0)
                startInputMethod(PlatformTextInputMethodRequest { outAttrs: EditorInfo ->
                    // Raw key input: no suggestions or auto-correction.
                    outAttrs.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    // Keeps the terminal visible instead of letting the keyboard open a
                    // full-screen editor, for example in landscape.
                    outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
                    TerminalInputConnection(state, view)
                })
            }
        }
    }
}
