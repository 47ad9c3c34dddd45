package com.telmevel.terminal.ui.selection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A text selection on the terminal grid, from (selX1, selY1) to (selX2, selY2), both included.
 * Rows are external rows: negative ones are in the transcript.
 */
class TextSelectionState {
    var isActive by mutableStateOf(false)
        private set
    var selX1 by mutableIntStateOf(-1)
        private set
    var selY1 by mutableIntStateOf(-1)
        private set
    var selX2 by mutableIntStateOf(-1)
        private set
    var selY2 by mutableIntStateOf(-1)
        private set

    /** The text kept by the toolbar's "More" action. */
    var storedText: String? = null
        private set

    /** [y1, y2, x1, x2] */
    val selectors: IntArray get() = intArrayOf(selY1, selY2, selX1, selX2)

    fun show(col: Int, row: Int) {
        selX1 = col
        selX2 = col
        selY1 = row
        selY2 = row
        isActive = true
    }

    fun hide() {
        isActive = false
        selX1 = -1
        selX2 = -1
        selY1 = -1
        selY2 = -1
    }

    /** Moves the selection up [rows] rows, as the text under it did. */
    fun decrementYCursors(rows: Int) {
        selY1 -= rows
        selY2 -= rows
    }

    /**
     * Widens the selection at (col, row) to the word around it: the cells up to the nearest
     * [isBoundary] cell on each side. A boundary cell itself selects only itself.
     */
    fun initWordSelection(col: Int, row: Int, columns: Int, isBoundary: (Int, Int) -> Boolean) {
        if (isBoundary(col, row)) return
        var start = col
        while (start > 0 && !isBoundary(start - 1, row)) start--
        var end = col
        while (end < columns - 1 && !isBoundary(end + 1, row)) end++
        selX1 = start
        selX2 = end
    }

    fun updateStartHandle(col: Int, row: Int, maxRows: Int, scrollRows: Int) {
        selX1 = col
        selY1 = row.coerceIn(-scrollRows, maxRows - 1)
        order()
    }

    fun updateEndHandle(col: Int, row: Int, maxRows: Int, scrollRows: Int) {
        selX2 = col
        selY2 = row.coerceIn(-scrollRows, maxRows - 1)
        order()
    }

    fun storeSelectedText(text: String) {
        storedText = text
    }

    // Keeps the start before the end when a handle is dragged past the other one.
    private fun order() {
        if (selY1 > selY2 || (selY1 == selY2 && selX1 > selX2)) {
            val x = selX1
            val y = selY1
            selX1 = selX2
            selY1 = selY2
            selX2 = x
            selY2 = y
        }
    }
}
