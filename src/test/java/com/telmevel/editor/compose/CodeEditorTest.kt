/*
 * Drives the Compose CodeEditor through key presses, the clipboard and an input connection, and
 * reads the results from its CodeEditorState. Before each test, showEditor builds a 300 dp editor
 * on "ab\ncd" and collects every TextChangeEvent into events. It then taps the editor and puts the
 * cursor at offset 2, the end of "ab". keys injects a block of keys and waits for idle, so the
 * state reflects them before any assertion.
 */
package com.telmevel.editor.compose

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.withKeyDown
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.telmevel.editor.compose.event.TextChangeEvent
import com.telmevel.editor.compose.text.Content
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CodeEditorTest {
    @get:Rule
    val rule = createComposeRule()

    private lateinit var state: CodeEditorState
    private lateinit var view: View
    /**
     * Filled by the collector launched in the composition's scope, which runs while the editor is
     * shown.
     */
    private val events = mutableListOf<TextChangeEvent>()

    @Before
    fun showEditor() {
        rule.setContent {
            val scope = rememberCoroutineScope()
            // The view Compose hosts the editor in; the input-method test asks it for an input
            // connection.
            view = LocalView.current
            state = CodeEditorState(Content("ab\ncd"), editable = true, scope = scope)
            scope.launch { state.eventManager.getOrCreateFlow(TextChangeEvent::class).collect { events += it as TextChangeEvent } }
            CodeEditor(state, Modifier.size(300.dp))
        }
        rule.onRoot().performClick()
        rule.mainClock.advanceTimeBy(1000)   // a single tap is known once the double-tap timeout passes
        // Set on the UI thread after the tap has been handled, so every test starts with the
        // cursor at offset 2.
        rule.runOnIdle { state.selection = TextRange(2) }
    }

    private fun keys(block: androidx.compose.ui.test.KeyInjectionScope.() -> Unit) {
        rule.onRoot().performKeyInput(block)
        rule.waitForIdle()
    }

    @Test
    fun typesDeletesAndBreaksLines() {
        // From "ab|\ncd": x, Enter, then y give "abx\ny|\ncd".
        keys { pressKey(Key.X); pressKey(Key.Enter); pressKey(Key.Y) }
        assertEquals("abx\ny\ncd", state.content.toString())
        // The first Backspace removes y and the second the line break before it, leaving
        // "abx|\ncd". Delete then removes the following line break, so the cursor stays at 3.
        keys { pressKey(Key.Backspace); pressKey(Key.Backspace); pressKey(Key.Delete) }
        assertEquals("abxcd", state.content.toString())
        assertEquals(TextRange(3), state.selection)
        assertTrue(events.isNotEmpty())
    }

    @Test
    fun movesTheCursorAndExtendsTheSelection() {
        keys { pressKey(Key.DirectionRight); pressKey(Key.DirectionRight) }
        assertEquals(TextRange(4), state.selection)   // past the line break into "cd"
        // Up from offset 4, column 1 of "cd", reaches the first line, and End puts the cursor
        // after "ab" at offset 2.
        keys { pressKey(Key.DirectionUp); pressKey(Key.MoveEnd) }
        assertEquals(TextRange(2), state.selection)
        // With Shift, Home extends the selection: the anchor stays at 2 while the cursor goes to
        // 0, so the range is reversed.
        keys { withKeyDown(Key.ShiftLeft) { pressKey(Key.MoveHome) } }
        assertEquals(TextRange(2, 0), state.selection)
        // Down from 0 reaches 3, the start of "cd", and Right reaches 4; the anchor at 2 stays.
        keys { withKeyDown(Key.ShiftLeft) { pressKey(Key.DirectionDown); pressKey(Key.DirectionRight) } }
        assertEquals(TextRange(2, 4), state.selection)
        keys { pressKey(Key.DirectionLeft) }
        assertEquals(TextRange(2), state.selection)   // an arrow collapses the selection to its side
        // Types at the collapsed cursor, offset 3, giving "abx\ncd".
        keys { pressKey(Key.X) }
        assertEquals("abx\ncd", state.content.toString())
    }

    @Test
    fun undoAndRedoFollowTheEdits() {
        // No edit yet, so there is nothing to undo.
        assertFalse(state.canUndo())
        keys { pressKey(Key.X); pressKey(Key.Y) }
        // x and y come back one at a time: this Ctrl+Z removes only y from "abxy\ncd".
        keys { withKeyDown(Key.CtrlLeft) { pressKey(Key.Z) } }
        assertEquals("abx\ncd", state.content.toString())
        assertTrue(state.canUndo() && state.canRedo())
        // The second undo removes x, back to the starting text, so no undo is left.
        keys { withKeyDown(Key.CtrlLeft) { pressKey(Key.Z) } }
        assertFalse(state.canUndo())
        keys { withKeyDown(Key.CtrlLeft) { pressKey(Key.Y) } }
        assertEquals("abx\ncd", state.content.toString())
        // The cursor is at 3 after the redo, so z goes between x and the line break.
        keys { pressKey(Key.Z) }                         // a new edit drops the redo history
        assertEquals("abxz\ncd", state.content.toString())
        assertFalse(state.canRedo())
    }

    @Test
    fun copiesCutsAndPastesThroughTheClipboard() {
        val clipboard = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Shift+Home selects "ab" back to offset 0, and Ctrl+C copies it.
        keys { withKeyDown(Key.ShiftLeft) { pressKey(Key.MoveHome) } }
        keys { withKeyDown(Key.CtrlLeft) { pressKey(Key.C) } }
        assertEquals("ab", clipboard.primaryClip?.getItemAt(0)?.text)
        // The selection is still "ab", so Ctrl+X removes it and leaves the cursor at 0.
        keys { withKeyDown(Key.CtrlLeft) { pressKey(Key.X) } }
        assertEquals("\ncd", state.content.toString())
        clipboard.setPrimaryClip(ClipData.newPlainText("", "12"))
        // Down moves from 0 to offset 1, the start of "cd", where Ctrl+V inserts the clipboard's
        // "12".
        keys { pressKey(Key.DirectionDown); withKeyDown(Key.CtrlLeft) { pressKey(Key.V) } }
        assertEquals("\n12cd", state.content.toString())
    }

    @Test
    fun inputMethodCommitsAndComposesText() {
        // Created on the UI thread; the connection edits the editor as a keyboard app would.
        val connection = rule.runOnIdle { view.onCreateInputConnection(EditorInfo()) }!!
        rule.runOnIdle {
            // Composing "h" then "hi" replaces the composing region rather than adding to it, and
            // finishComposingText keeps "hi". The "!" committed next is removed again by deleting
            // one character before the cursor.
            connection.setComposingText("h", 1)
            connection.setComposingText("hi", 1)
            connection.finishComposingText()
            connection.commitText("!", 1)
            connection.deleteSurroundingText(1, 0)
        }
        assertEquals("abhi\ncd", state.content.toString())
        // Reading through the same connection, asking for up to 10 characters, gives the whole
        // first line before the cursor.
        assertEquals("abhi", connection.getTextBeforeCursor(10, 0))
    }
}
