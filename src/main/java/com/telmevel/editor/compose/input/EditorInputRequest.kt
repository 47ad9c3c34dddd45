/*
 * Connects Android's input method to the editor state. createInputRequest describes the field to
 * the keyboard and returns an EditorInputConnection. That connection turns commits, composing
 * text, deletions, selection changes, key events and context-menu actions into calls on
 * CodeEditorState, so the input method's edits share the state's editability check, undo recording
 * and events. The composing region is kept here as offsets into the content.
 */
package com.telmevel.editor.compose.input

import android.text.InputType
import android.view.KeyEvent as NativeKeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.text.TextRange
import com.telmevel.editor.compose.CodeEditorState
import kotlinx.coroutines.launch

/**
 * The request that opens the soft keyboard on the editor: a multi-line plain-text field whose
 * input connection edits the state's content.
 */
internal fun createInputRequest(
    scope: PlatformTextInputSessionScope,
    state: CodeEditorState,
): PlatformTextInputMethodRequest = object : PlatformTextInputMethodRequest {
    override fun createInputConnection(outAttributes: EditorInfo): InputConnection {
        // Multi-line plain text without suggestions, and the keyboard is told not to take the
        // screen with a fullscreen extract view.
        outAttributes.inputType = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_FLAG_MULTI_LINE or
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        outAttributes.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // Reported as min..max, so a backward selection still gives a start no greater than its
        // end.
        outAttributes.initialSelStart = state.selection.min
        outAttributes.initialSelEnd = state.selection.max
        return EditorInputConnection(scope, scope.view, state)
    }
}

/**
 * Text from the input method goes into the content; the composing text is kept as a region of
 * the content that each new composition replaces.
 */
private class EditorInputConnection(
    private val scope: PlatformTextInputSessionScope,
    view: View,
    private val state: CodeEditorState,
) : BaseInputConnection(view, false) {
    private var composing: TextRange? = null

    private fun replaceComposingOrSelection(text: CharSequence): Int {
        // The composing span is replaced if there is one, otherwise the selection. The returned
        // start is where the new text begins.
        val range = composing ?: state.selection
        state.replace(range, text.toString())
        return range.min
    }

    override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
        replaceComposingOrSelection(text)
        composing = null
        return true
    }

    override fun setComposingText(text: CharSequence, newCursorPosition: Int): Boolean {
        val start = replaceComposingOrSelection(text)
        // The recorded span covers just the inserted text. Composing "he" at 10 and then "hel"
        // replaces 10..12 and records 10..13, while empty text ends the composition.
        composing = if (text.isEmpty()) null else TextRange(start, start + text.length)
        return true
    }

    override fun setComposingRegion(start: Int, end: Int): Boolean {
        // An empty region means no composition.
        composing = if (start == end) null else TextRange(start, end)
        return true
    }

    override fun finishComposingText(): Boolean {
        composing = null
        return true
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        val selection = state.selection
        // Both ends are clamped to the content. Text after the selection is removed first, so the
        // offsets before it are unchanged when the second delete runs. With the cursor at 10, 2
        // before and 3 after, 10..13 goes, then 8..10.
        val start = (selection.min - beforeLength).coerceAtLeast(0)
        val end = (selection.max + afterLength).coerceAtMost(state.content.length)
        if (end > selection.max) state.replace(TextRange(selection.max, end), "")
        if (start < selection.min) state.replace(TextRange(start, selection.min), "")
        return true
    }

    override fun setSelection(start: Int, end: Int): Boolean {
        state.selection = TextRange(start, end)
        return true
    }

    override fun getTextBeforeCursor(length: Int, flags: Int): CharSequence {
        // Text before the cursor is measured back from the selection's start; text after it starts
        // at the selection's end.
        val end = state.selection.min
        return state.content.getText((end - length).coerceAtLeast(0), end)
    }

    override fun getTextAfterCursor(length: Int, flags: Int): CharSequence {
        val start = state.selection.max
        return state.content.getText(start, start + length)
    }

    override fun getSelectedText(flags: Int): CharSequence? =
        state.selection.takeUnless { it.collapsed }?.let { state.content.getText(it.min, it.max) }

    /**
     * Key events from the keyboard go through the same handler as hardware keys, and its result
     * says whether the key was used.
     */
    override fun sendKeyEvent(event: NativeKeyEvent): Boolean = state.handleKeyEvent(KeyEvent(event))

    override fun performContextMenuAction(id: Int): Boolean {
        when (id) {
            android.R.id.selectAll -> state.selection = TextRange(0, state.content.length)
            // The clipboard actions suspend, so they are launched in the input session's scope and
            // the method returns at once.
            android.R.id.copy -> scope.launch { state.copy() }
            android.R.id.cut -> scope.launch { state.cut() }
            android.R.id.paste -> scope.launch { state.paste() }
            else -> return false
        }
        return true
    }
}
