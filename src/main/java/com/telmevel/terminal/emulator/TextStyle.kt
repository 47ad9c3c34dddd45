package com.telmevel.terminal.emulator

/**
 * A cell's style packed into a Long: effect bits 0..12, foreground bits 13..37, background bits
 * 38..62. A colour is a palette index (0..258), or [TRUECOLOR] or'ed with 0xRRGGBB.
 */
object TextStyle {
    const val COLOR_INDEX_FOREGROUND = 256
    const val COLOR_INDEX_BACKGROUND = 257
    const val COLOR_INDEX_CURSOR = 258
    const val NUM_INDEXED_COLORS = 259

    const val TRUECOLOR = 0x1000000

    const val BOLD = 1
    const val ITALIC = 1 shl 1
    const val UNDERLINE = 1 shl 2
    const val BLINK = 1 shl 3
    const val INVERSE = 1 shl 4
    const val INVISIBLE = 1 shl 5
    const val STRIKETHROUGH = 1 shl 6
    const val DIM = 1 shl 7

    private const val COLOR_MASK = 0x1FFFFFFL

    fun encode(foreground: Int, background: Int, effect: Int): Long =
        (effect.toLong() and 0x1FFF) or
            ((foreground.toLong() and COLOR_MASK) shl 13) or
            ((background.toLong() and COLOR_MASK) shl 38)

    fun foreground(style: Long): Int = ((style ushr 13) and COLOR_MASK).toInt()

    fun background(style: Long): Int = ((style ushr 38) and COLOR_MASK).toInt()

    fun effect(style: Long): Int = (style and 0x1FFF).toInt()

    val NORMAL: Long = encode(COLOR_INDEX_FOREGROUND, COLOR_INDEX_BACKGROUND, 0)
}

/**
 * The default palette (ARGB): 16 ANSI colours, the 6x6x6 cube, 24 greys, then foreground,
 * background and cursor.
 */
object TerminalColors {
    val DEFAULT: IntArray = IntArray(TextStyle.NUM_INDEXED_COLORS).also { colors ->
        val ansi = intArrayOf(
            0x000000, 0xcd0000, 0x00cd00, 0xcdcd00, 0x6495ed, 0xcd00cd, 0x00cdcd, 0xe5e5e5,
            0x7f7f7f, 0xff0000, 0x00ff00, 0xffff00, 0x5c5cff, 0xff00ff, 0x00ffff, 0xffffff,
        )
        for (i in 0 until 16) colors[i] = ansi[i]
        val levels = intArrayOf(0, 95, 135, 175, 215, 255)
        for (i in 0 until 216) {
            colors[16 + i] = (levels[i / 36] shl 16) or (levels[(i / 6) % 6] shl 8) or levels[i % 6]
        }
        for (i in 0 until 24) {
            val v = 8 + i * 10
            colors[232 + i] = (v shl 16) or (v shl 8) or v
        }
        colors[TextStyle.COLOR_INDEX_FOREGROUND] = 0xffffff
        colors[TextStyle.COLOR_INDEX_BACKGROUND] = 0x000000
        colors[TextStyle.COLOR_INDEX_CURSOR] = 0xffffff
        for (i in colors.indices) colors[i] = colors[i] or (0xff shl 24)
    }

    /** ARGB of a packed colour, resolved through [palette]. */
    fun argb(color: Int, palette: IntArray): Int =
        if (color and TextStyle.TRUECOLOR != 0) (color and 0xffffff) or (0xff shl 24) else palette[color]
}
