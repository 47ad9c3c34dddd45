package com.telmevel.editor.compose.text

/**
 * Immutable position in [Content] described by line and column.
 * Lines start from 1 and columns from 0.
 */
@JvmInline
value class Cursor(
    private val packedValue: Long,
) : Comparable<Cursor> {

    // Line is stored in the upper 32 bits, column in the lower 32 bits.
    val line: Int get() = (packedValue shr 32).toInt()

    /**
     * toInt keeps only the low 32 bits and drops the line half; line 3, column 7 is stored as (3
     * shl 32) or 7.
     */
    val column: Int get() = packedValue.toInt()

    companion object {
        // Lines count from 1, so the first position is line 1, column 0.
        val Start = Cursor(1, 0)
    }

    operator fun component1(): Int = line

    operator fun component2(): Int = column

    /**
     * Converts this cursor to an offset within [content].
     */
    fun getOffset(content: Content): Int = content.offsetAt(this)

    /**
     * Orders by line, then by column within a line.
     */
    override fun compareTo(other: Cursor): Int {
        // Line decides first, so line 2 column 0 sorts after line 1 column 99.
        val lineCompare = line.compareTo(other.line)
        if (lineCompare != 0) return lineCompare
        return column.compareTo(other.column)
    }

    override fun toString(): String {
        return "Cursor(line=$line, column=$column)"
    }
}

/**
 * A cursor at [line] (from 1) and [column] (from 0).
 */
fun Cursor(line: Int, column: Int): Cursor = Cursor(packInts(line, column))

/**
 * [first] in the upper 32 bits and [second] in the lower 32 bits.
 */
internal fun packInts(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)
