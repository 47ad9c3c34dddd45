/*
 * Moves the cursor to the start (column 0) or end (the line's length) of its current line,
 * optionally extending the selection.
 */
package com.telmevel.editor.compose

fun CodeEditorState.moveCursorAtEndOfLine(select: Boolean = false) {
    val line = content.cursor.value.line
    moveCursor(line = line, column = getLineLength(line), select = select)
}

fun CodeEditorState.moveCursorAtStartOfLine(select: Boolean = false) {
    moveCursor(line = content.cursor.value.line, column = 0, select = select)
}
