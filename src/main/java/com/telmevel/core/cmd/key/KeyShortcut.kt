package com.telmevel.core.cmd.key

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.nativeKeyCode

/**
 * A key with its modifiers; toString gives the label shown beside menu items, e.g. "Ctrl+Shift+S".
 */
data class KeyShortcut(
    val key: Key,
    val ctrl: Boolean = false,
    val shift: Boolean = false,
    val alt: Boolean = false,
    val meta: Boolean = false,
) {
    override fun toString(): String = buildList {
        if (ctrl) add("Ctrl")
        if (alt) add("Alt")
        if (shift) add("Shift")
        if (meta) add("Meta")
        add(KeyEvent.keyCodeToString(key.nativeKeyCode).removePrefix("KEYCODE_"))
    }.joinToString("+")
}
