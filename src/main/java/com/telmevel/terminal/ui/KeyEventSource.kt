/*
 * Tags where a key event came from with an integer, and orders tags by it, so VirtualKeyboard (-1)
 * sorts before SoftKeyboard (0).
 */
package com.telmevel.terminal.ui

@JvmInline
internal value class KeyEventSource private constructor(val value: Int) : Comparable<KeyEventSource> {

    companion object {
        val SoftKeyboard = KeyEventSource(0)
        val VirtualKeyboard = KeyEventSource(-1)
    }

    override fun compareTo(other: KeyEventSource): Int = value.compareTo(other.value)

}
