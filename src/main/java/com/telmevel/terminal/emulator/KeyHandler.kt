package com.telmevel.terminal.emulator

import android.view.KeyEvent

/**
 * The xterm byte sequences of the keys that carry no character: cursor and editing keys,
 * function keys, Enter, Tab, Backspace and Escape.
 */
object KeyHandler {
    /**
     * The sequence for Android key code [keyCode], or null when the key is a plain character.
     * Modifiers follow xterm: CSI 1;m X, with m = 1 + shift + 2 alt + 4 ctrl.
     */
    fun getCode(
        keyCode: Int,
        shift: Boolean,
        alt: Boolean,
        ctrl: Boolean,
        cursorApplication: Boolean,
        keypadApplication: Boolean,
    ): String? {
        val modifier = 1 + (if (shift) 1 else 0) + (if (alt) 2 else 0) + (if (ctrl) 4 else 0)
        fun cursor(final: Char): String = when {
            modifier > 1 -> "\u001b[1;$modifier$final"
            cursorApplication -> "\u001bO$final"
            else -> "\u001b[$final"
        }
        fun tilde(number: Int): String = if (modifier > 1) "\u001b[$number;$modifier~" else "\u001b[$number~"
        fun function(final: Char): String = if (modifier > 1) "\u001b[1;$modifier$final" else "\u001bO$final"
        val escape = if (alt) "\u001b" else ""
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> cursor('A')
            KeyEvent.KEYCODE_DPAD_DOWN -> cursor('B')
            KeyEvent.KEYCODE_DPAD_RIGHT -> cursor('C')
            KeyEvent.KEYCODE_DPAD_LEFT -> cursor('D')
            KeyEvent.KEYCODE_MOVE_HOME -> cursor('H')
            KeyEvent.KEYCODE_MOVE_END -> cursor('F')
            KeyEvent.KEYCODE_INSERT -> tilde(2)
            KeyEvent.KEYCODE_FORWARD_DEL -> tilde(3)
            KeyEvent.KEYCODE_PAGE_UP -> tilde(5)
            KeyEvent.KEYCODE_PAGE_DOWN -> tilde(6)
            KeyEvent.KEYCODE_F1 -> function('P')
            KeyEvent.KEYCODE_F2 -> function('Q')
            KeyEvent.KEYCODE_F3 -> function('R')
            KeyEvent.KEYCODE_F4 -> function('S')
            KeyEvent.KEYCODE_F5 -> tilde(15)
            KeyEvent.KEYCODE_F6 -> tilde(17)
            KeyEvent.KEYCODE_F7 -> tilde(18)
            KeyEvent.KEYCODE_F8 -> tilde(19)
            KeyEvent.KEYCODE_F9 -> tilde(20)
            KeyEvent.KEYCODE_F10 -> tilde(21)
            KeyEvent.KEYCODE_F11 -> tilde(23)
            KeyEvent.KEYCODE_F12 -> tilde(24)
            KeyEvent.KEYCODE_ENTER -> escape + "\r"
            KeyEvent.KEYCODE_NUMPAD_ENTER -> if (keypadApplication) "\u001bOM" else escape + "\r"
            KeyEvent.KEYCODE_TAB -> if (shift) "\u001b[Z" else escape + "\t"
            KeyEvent.KEYCODE_DEL -> escape + if (ctrl) "\b" else "\u007f"
            KeyEvent.KEYCODE_ESCAPE -> "\u001b"
            else -> null
        }
    }
}
