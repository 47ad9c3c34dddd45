package com.telmevel.editor.compose.text

import androidx.compose.ui.text.TextRange

/**
 * Edits [content] at its cursor. Each call is applied at once and moves the cursor to the end
 * of the inserted text; [changes] collects what was applied.
 */
internal class ContentEditScopeImpl(private val content: Content) : ContentEditScope {
    val changes = mutableListOf<ContentChange>()

    private val cursorOffset: Int get() = content.offsetAt(content.cursor.value)

    private fun replace(start: Int, end: Int, text: CharSequence?): ContentEditScope {
        val startCursor = content.cursorAt(start)
        val endCursor = content.cursorAt(end)
        val range = Range(startCursor.line, startCursor.column, endCursor.line, endCursor.column)
        changes += content.applyEdits(buildSingleEditOperation(text?.toString(), range))
        return this
    }

    override fun insert(text: CharSequence): ContentEditScope = cursorOffset.let { replace(it, it, text) }

    override fun insert(text: CharSequence, range: TextRange): ContentEditScope = replace(range.min, range.max, text)

    /**
     * Appends at the end of the text; the cursor stays where it was.
     */
    override fun append(value: CharSequence?, startIndex: Int, endIndex: Int): ContentEditScope {
        val text = value ?: "null"
        val cursor = content.cursor.value
        replace(content.length, content.length, text.subSequence(startIndex, endIndex))
        content.moveCursor(cursor)
        return this
    }

    override fun append(value: Char): ContentEditScope = append(value.toString())

    override fun append(value: CharSequence?): ContentEditScope = (value ?: "null").let { append(it, 0, it.length) }

    /**
     * Deletes [count] characters before the cursor; a "\r\n" pair or a surrogate pair counts as one.
     */
    override fun deleteBackward(count: Int): ContentEditScope {
        val end = cursorOffset
        var start = end
        repeat(count) {
            if (start == 0) return@repeat
            val pair = content.getText(maxOf(0, start - 2), start)
            start -= if (pair.length == 2 && (pair == "\r\n" || Character.isSurrogatePair(pair[0], pair[1]))) 2 else 1
        }
        return if (start < end) replace(start, end, null) else this
    }

    /**
     * Deletes [count] characters after the cursor; a "\r\n" pair or a surrogate pair counts as one.
     */
    override fun deleteForward(count: Int): ContentEditScope {
        val start = cursorOffset
        var end = start
        repeat(count) {
            if (end >= content.length) return@repeat
            val pair = content.getText(end, end + 2)
            end += if (pair.length == 2 && (pair == "\r\n" || Character.isSurrogatePair(pair[0], pair[1]))) 2 else 1
        }
        return if (start < end) replace(start, end, null) else this
    }

    override fun delete(range: TextRange): ContentEditScope = replace(range.min, range.max, null)

    override fun replaceRange(range: TextRange, replacement: CharSequence): ContentEditScope =
        replace(range.min, range.max, replacement)
}
