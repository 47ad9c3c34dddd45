package com.telmevel.terminal.emulator

/**
 * A screen of [screenRows] x [columns] cells with, above it, up to [totalRows] - [screenRows]
 * transcript (scroll-back) rows. External row numbers run from -[activeTranscriptRows] (the oldest
 * transcript row) through 0 (the top screen row) to [screenRows] - 1. The rows sit in a ring, so
 * scrolling a full screen moves no text.
 */
class TerminalBuffer(columns: Int, totalRows: Int, screenRows: Int) {
    var columns: Int = columns
        private set
    var screenRows: Int = screenRows
        private set
    var totalRows: Int = totalRows
        private set

    private var lines: Array<TerminalRow?> = arrayOfNulls(totalRows)
    private var screenFirstRow = 0

    var activeTranscriptRows: Int = 0
        private set

    private fun internalRow(externalRow: Int): Int = Math.floorMod(screenFirstRow + externalRow, totalRows)

    fun row(externalRow: Int): TerminalRow {
        val index = internalRow(externalRow)
        return lines[index] ?: TerminalRow(columns, TextStyle.NORMAL).also { lines[index] = it }
    }

    fun codePointAt(column: Int, externalRow: Int): Int = row(externalRow).text[column]

    fun styleAt(column: Int, externalRow: Int): Long = row(externalRow).styles[column]

    fun setChar(column: Int, externalRow: Int, codePoint: Int, style: Long) {
        val row = row(externalRow)
        row.text[column] = codePoint
        row.styles[column] = style
    }

    /**
     * Scrolls rows [top, bottom) up by one and blanks the bottom one. When the region is the whole
     * screen the top row goes into the transcript; returns whether it did.
     */
    fun scrollDownOneLine(top: Int, bottom: Int, style: Long): Boolean {
        if (top == 0 && bottom == screenRows) {
            screenFirstRow = (screenFirstRow + 1) % totalRows
            if (activeTranscriptRows < totalRows - screenRows) activeTranscriptRows++
            row(screenRows - 1).clear(style)
            return totalRows > screenRows
        }
        val first = row(top)
        for (r in top until bottom - 1) lines[internalRow(r)] = row(r + 1)
        lines[internalRow(bottom - 1)] = first
        first.clear(style)
        return false
    }

    /** Copies the block at (sx, sy) of size w x h to (dx, dy); overlapping blocks copy right. */
    fun blockCopy(sx: Int, sy: Int, w: Int, h: Int, dx: Int, dy: Int) {
        if (w <= 0 || h <= 0) return
        val rowOrder = if (sy < dy) (h - 1 downTo 0) else (0 until h)
        for (i in rowOrder) {
            val src = row(sy + i)
            val dst = row(dy + i)
            src.text.copyInto(dst.text, dx, sx, sx + w)
            src.styles.copyInto(dst.styles, dx, sx, sx + w)
        }
    }

    /** Fills the block at (sx, sy) of size w x h with [codePoint] in [style]. */
    fun blockSet(sx: Int, sy: Int, w: Int, h: Int, codePoint: Int, style: Long) {
        for (y in sy until sy + h) {
            val row = row(y)
            row.text.fill(codePoint, sx, sx + w)
            row.styles.fill(style, sx, sx + w)
            if (sx + w >= columns) row.lineWrap = false
        }
    }

    fun clearTranscript() {
        for (r in -activeTranscriptRows until 0) lines[internalRow(r)] = null
        activeTranscriptRows = 0
    }

    /**
     * Text from (selX1, selY1) to (selX2, selY2), both ends included. Rows that wrapped onto the
     * next one join it; other rows end in a newline and lose their trailing blanks.
     */
    fun getSelectedText(selX1: Int, selY1: Int, selX2: Int, selY2: Int): String {
        val builder = StringBuilder()
        val firstRow = maxOf(selY1, -activeTranscriptRows)
        val lastRow = minOf(selY2, screenRows - 1)
        for (y in firstRow..lastRow) {
            val row = row(y)
            val start = if (y == selY1) selX1.coerceIn(0, columns) else 0
            var end = if (y == selY2) (selX2 + 1).coerceIn(0, columns) else columns
            val wrapped = row.lineWrap && end == columns
            if (!wrapped) end = minOf(end, row.usedColumns())
            for (x in start until end) {
                val cp = row.text[x]
                builder.appendCodePoint(if (cp == 0) ' '.code else cp)
            }
            if (y != lastRow && !wrapped) builder.append('\n')
        }
        return builder.toString()
    }

    /**
     * Gives the buffer [newColumns] x [newRows] cells. Rows keep their text from the left; when the
     * screen gets fewer rows, blank rows below the cursor go first, then the top rows move into
     * the transcript. cursor = [column, row] is updated in place.
     */
    fun resize(newColumns: Int, newRows: Int, newTotalRows: Int, cursor: IntArray, style: Long) {
        var keepBottom = screenRows
        while (keepBottom > newRows && keepBottom - 1 > cursor[1] && row(keepBottom - 1).usedColumns() == 0) keepBottom--
        val shift = maxOf(0, keepBottom - newRows)
        val transcript = (-activeTranscriptRows until shift).map { row(it) }
        val screen = (shift until keepBottom).map { row(it) }
        val capacity = newTotalRows - newRows
        val keptTranscript = transcript.takeLast(capacity)

        lines = arrayOfNulls(newTotalRows)
        keptTranscript.forEachIndexed { i, r -> lines[i] = r }
        screen.forEachIndexed { i, r -> lines[keptTranscript.size + i] = r }
        screenFirstRow = keptTranscript.size
        activeTranscriptRows = keptTranscript.size
        totalRows = newTotalRows
        screenRows = newRows
        columns = newColumns
        for (r in lines) r?.resize(newColumns, style)

        cursor[1] = (cursor[1] - shift).coerceIn(0, newRows - 1)
        cursor[0] = cursor[0].coerceIn(0, newColumns - 1)
    }
}
