package com.telmevel.terminal.emulator

/**
 * One line of cells: a code point per cell (0 = never written, reads as a space) and its style.
 */
class TerminalRow(columns: Int, style: Long) {
    var text: IntArray = IntArray(columns)
        private set
    var styles: LongArray = LongArray(columns) { style }
        private set

    /** Set when the text ran past the last column onto the next row. */
    var lineWrap = false

    val columns: Int get() = text.size

    fun clear(style: Long) {
        text.fill(0)
        styles.fill(style)
        lineWrap = false
    }

    fun resize(columns: Int, style: Long) {
        if (columns == text.size) return
        val old = text.size
        text = text.copyOf(columns)
        styles = styles.copyOf(columns)
        if (columns > old) styles.fill(style, old, columns)
    }

    /** Index past the last written, non-blank cell. */
    fun usedColumns(): Int {
        var end = text.size
        while (end > 0 && (text[end - 1] == 0 || text[end - 1] == ' '.code)) end--
        return end
    }
}
