/*
 * Reads fields straight from the platform key event that sits behind a Compose KeyEvent.
 */
package com.telmevel.terminal.ui

import androidx.compose.ui.input.key.KeyEvent

inline fun KeyEvent.isSystem(): Boolean = nativeKeyEvent.isSystem

inline fun KeyEvent.deviceId(): Int = nativeKeyEvent.deviceId

/**
 * Passes the event's own meta state, so held modifiers shape the returned character.
 */
inline val KeyEvent.unicodeChar: Int
    get() = nativeKeyEvent.getUnicodeChar(nativeKeyEvent.metaState)

inline val KeyEvent.isFnPressed: Boolean
    get() = nativeKeyEvent.isFunctionPressed

inline val KeyEvent.isNumLockOn: Boolean
    get() = nativeKeyEvent.isNumLockOn
