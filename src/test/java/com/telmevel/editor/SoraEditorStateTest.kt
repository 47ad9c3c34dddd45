package com.telmevel.editor

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.inputmethod.EditorInfo
import io.github.rosemoe.sora.event.ContentChangeEvent
import io.github.rosemoe.sora.event.EventManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SoraEditorStateTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun editsUndoesAndUsesTheClipboardThroughTheEditorView() {
        val state = SoraEditorState(SoraEditorContent("ab\ncd"))
        var changes = 0
        // Subscribed before the view exists: runs once one is attached.
        state.state.addSubscription {
            it.subscribeAlways(ContentChangeEvent::class.java, EventManager.NoUnsubscribeReceiver { changes++ })
        }
        val editor = KlyxEditor(activity)
        state.state.attach(editor)
        // The library lays the text out on a thread of its own and is read-only until it is done;
        // before that thread starts, its layout has no line widths (width Int.MAX_VALUE / 10).
        // A change lays the text out again, so each edit below waits for that too.
        fun awaitLayout() {
            repeat(200) {
                if (!editor.isEditable || editor.layout.layoutWidth == Int.MAX_VALUE / 10) {
                    Thread.sleep(10)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            assertTrue(editor.isEditable)
        }
        awaitLayout()

        editor.setSelection(0, 2)
        editor.commitText("x")
        editor.commitText("\n")
        editor.deleteText()
        val text by state.state
        assertEquals("abx\ncd", text)
        assertTrue(changes >= 3)

        editor.undo()
        assertTrue(editor.canRedo())
        editor.redo()
        assertEquals("abx\ncd", state.state.text.toString())

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        awaitLayout()
        editor.setSelectionRegion(1, 0, 1, 2)
        editor.cutText()
        assertEquals("cd", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        clipboard.setPrimaryClip(ClipData.newPlainText("", "12"))
        awaitLayout()
        editor.onCreateInputConnection(EditorInfo())   // the library pastes through its input connection
        editor.pasteText()
        assertEquals("abx\n12", state.state.text.toString())
    }
}
