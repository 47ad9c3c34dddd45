package com.telmevel.terminal.ui

import android.os.Handler
import android.os.HandlerThread
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection

/**
 * The soft keyboard's connection to the terminal: committed text goes to the session code point
 * by code point.
 */
class TerminalInputConnection(
    val terminal: TerminalState,
    view: View,
) : BaseInputConnection(view, true) {

    fun sendEditableText(editable: Editable) {
        val length = editable.length
        var index = 0
        while (index < length) {
            // Text is walked by code point. A character outside the BMP takes two chars, so
            // index advances by 2.
            val orgKey = Character.codePointAt(editable, index)
            val advanced = Character.charCount(orgKey)
            index += advanced

            var flag = false
            var key = orgKey

            // Uppercase while CTRL is active
            if (terminal.client.isCtrlActive) {
                // This applies to any code point, not only letters.
                key = Character.toUpperCase(key)
            }

            // If it's a control character (< 32) but not ESC, map it to readable counterpart
            if (key <= 31 && key != 27) {
                // Line feed is sent as carriage return
                if (key == 10) key = 13
                key = when (key) {
                    28 -> 92  // CTRL+\ => "\\"
                    29 -> 93  // CTRL+] => "]"
                    30 -> 94  // CTRL+^ => "^"
                    31 -> 95  // CTRL+_ => "_"
                    else -> key + 96 // CTRL+@(0), CTRL+A(1)...CTRL+Z(26) => '`'..'z'
                }
                // The flag is true only for remapped control codes.
                flag = true
            }
            terminal.sendKey(0, key, flag, false)
        }
    }

    override fun commitText(editable: CharSequence?, newCursorPosition: Int): Boolean {
        super.commitText(editable, newCursorPosition)

        // Without a running session, the committed text stays in the editable instead of being
        // cleared.
        if (terminal.session.emulator == null) return true

        val ic = getEditable() ?: return true
        sendEditableText(ic)
        ic.clear()

        return true
    }

    override fun deleteSurroundingText(left: Int, right: Int): Boolean {
        // Handle backspace
        val delKeyEvent = KeyEvent(
            KeyEvent.ACTION_DOWN,
            KeyEvent.KEYCODE_DEL
        )
        // One DEL key is sent per character on the left. Deletions on the right produce no key
        // events.
        for (i in 0 until left) {
            sendKeyEvent(delKeyEvent)
        }
        return super.deleteSurroundingText(left, right)
    }

    override fun finishComposingText(): Boolean {
        super.finishComposingText()

        val ic = getEditable() ?: return true
        sendEditableText(ic)
        ic.clear()

        return true
    }

    override fun getHandler(): Handler? {
        // All calls share one HandlerThread and return a Handler bound to its looper.
        return imeHandler
    }

    private companion object {
        val imeHandler: Handler by lazy {
            val mHandlerThread = HandlerThread("Terminal [IME]")
            mHandlerThread.start()
            Handler(mHandlerThread.getLooper())
        }
    }
}
