package com.telmevel.editor.treesitter

import java.util.Arrays

/**
 * Maps char indices of a text to byte offsets in the form that the parser reads, and back:
 * ktreesitter hands a String over in JNI's modified UTF-8, where NUL takes 2 bytes and each half
 * of a surrogate pair 3. Indices past either end are clamped, so a mapper of an older text stays
 * usable.
 */
class OffsetMapper(text: CharSequence) {
    // Byte offset of each char index, plus the total at the end.
    private val byteStarts = IntArray(text.length + 1)

    init {
        var offset = 0
        for (index in text.indices) {
            byteStarts[index] = offset
            val c = text[index]
            offset += when {
                c.code in 1 until 0x80 -> 1
                c.code < 0x800 -> 2
                else -> 3
            }
        }
        byteStarts[text.length] = offset
    }

    fun charToByte(index: Int): Int = byteStarts[index.coerceIn(0, byteStarts.size - 1)]

    fun byteToChar(offset: Int): Int {
        val found = Arrays.binarySearch(byteStarts, offset.coerceIn(0, byteStarts.last()))
        // A byte inside a character maps to that character.
        return if (found >= 0) found else -found - 2
    }
}
