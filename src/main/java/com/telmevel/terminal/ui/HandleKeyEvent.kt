package com.telmevel.terminal.ui

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a hardware key to the session: keys without a character as the emulator encodes them,
 * others as their character with Ctrl and Alt applied. Returns whether the key was used.
 */
fun handleKeyEvent(state: TerminalState, event: KeyEvent, scope: CoroutineScope): Boolean {
    if (event.type != KeyEventType.KeyDown || event.isSystem()) return false
    val nativeEvent = event.nativeKeyEvent
    if (state.handleKeyCode(nativeEvent.keyCode, event.isShiftPressed, event.isAltPressed, event.isCtrlPressed)) {
        return true
    }
    // The character without Ctrl and Alt; sendKey applies those itself.
    val modifierMask = android.view.KeyEvent.META_CTRL_MASK or android.view.KeyEvent.META_ALT_MASK
    val codePoint = nativeEvent.getUnicodeChar(nativeEvent.metaState and modifierMask.inv())
    if (codePoint == 0) return false
    state.sendKey(nativeEvent.keyCode, codePoint, event.isCtrlPressed, event.isAltPressed)
    return true
}
