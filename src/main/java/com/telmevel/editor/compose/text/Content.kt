/*
 * Wraps a TextBuffer with one lock, a cursor held in a StateFlow, and a list of change callbacks.
 * Every read and edit of the buffer runs under that lock. applyEdits turns each line and column
 * range into offsets, reports it to beforeContentChanged, deletes and then inserts, moves the
 * cursor to the end of the inserted text, and reports line and length counts to onContentChanged.
 * edit runs a scope block under the lock and reports the scope's recorded changes once to
 * afterContentChanged.
 */
package com.telmevel.editor.compose.text

import androidx.compose.ui.text.TextRange
import com.telmevel.editor.compose.text.buffer.TextBuffer
import com.telmevel.editor.compose.text.buffer.emptyTextBuffer
import com.telmevel.editor.compose.text.buffer.toTextBuffer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.io.RawSink
import kotlinx.io.buffered
import kotlinx.io.writeString

/**
 * Creates an empty [Content] instance.
 */
fun Content(): Content = emptyContent()

/**
 * Creates an empty [Content] instance.
 */
fun emptyContent(): Content = Content(emptyTextBuffer)

/**
 * Creates a [Content] instance with the initial content set to [text].
 */
fun Content(
    text: String,
): Content = Content(
    buffer = text.toTextBuffer(),
)

/**
 * The text of an editor and its cursor. Edits go through [edit]; each one is reported to the
 * [ContentChangeCallback]s before and after it is applied.
 */
class Content internal constructor(
    private val buffer: TextBuffer,
) {
    private val lock = Any()
    private val callbacks = mutableListOf<ContentChangeCallback>()
    private val _cursor = MutableStateFlow(Cursor.Start)

    val cursor: StateFlow<Cursor> = _cursor.asStateFlow()

    val length: Int get() = synchronized(lock) { buffer.length }

    val lineCount: Int get() = synchronized(lock) { buffer.lineCount }

    /** The line break that a new line gets. */
    val eol: String get() = buffer.eol

    fun addChangeCallback(callback: ContentChangeCallback) {
        synchronized(lock) { callbacks.add(callback) }
    }

    fun removeChangeCallback(callback: ContentChangeCallback) {
        synchronized(lock) { callbacks.remove(callback) }
    }

    fun getLine(line: Int): String = synchronized(lock) { buffer.getLineContent(line) }

    fun getLineLength(line: Int): Int = synchronized(lock) { buffer.getLineLength(line) }

    // Both bounds are clamped to 0..length. For example, with length 10, getText(-3, 50) reads
    // 0..10.
    fun getText(start: Int, end: Int): String = synchronized(lock) {
        buffer.getText(start.coerceIn(0, buffer.length), end.coerceIn(0, buffer.length))
    }

    /**
     * Offset of [cursor]; a column past the end of its line stops at that end.
     */
    fun offsetAt(cursor: Cursor): Int = synchronized(lock) {
        // The line is clamped to 1..lineCount and the column to that line's length. For example,
        // column 9 on a line of length 5 becomes column 5.
        val line = cursor.line.coerceIn(1, buffer.lineCount)
        buffer.getOffsetAt(line, cursor.column.coerceIn(0, buffer.getLineLength(line)))
    }

    fun cursorAt(offset: Int): Cursor = synchronized(lock) { buffer.getPositionAt(offset) }

    fun moveCursor(cursor: Cursor) {
        // Going through an offset and back stores the clamped position rather than the raw one.
        _cursor.value = cursorAt(offsetAt(cursor))
    }

    /**
     * Applies [block]'s edits in order, then reports them together through afterContentChanged.
     */
    fun edit(block: ContentEditScope.() -> Unit) {
        val scope = ContentEditScopeImpl(this)
        synchronized(lock) {
            scope.block()
            // When the block records no changes, no callback runs.
            if (scope.changes.isEmpty()) return
            val changeList = object : ContentChangeList {
                override val changeCount: Int = scope.changes.size
                override fun getRange(changeIndex: Int): Long {
                    val change = scope.changes[changeIndex]
                    // The end is the start plus the inserted length, and null text counts as 0.
                    // For example, offset 4 with "abc" packs (4, 7).
                    return packInts(change.rangeOffset, change.rangeOffset + change.text.orEmpty().length)
                }
            }
            val last = _cursor.value
            // The loop walks a copy of the list, so callbacks that add or remove callbacks do not
            // change the list being iterated.
            callbacks.toList().forEach { it.afterContentChanged(changeList, packInts(last.line, last.column)) }
        }
    }

    /**
     * Replaces each operation's range with its text, in order, and returns the changes made.
     */
    fun applyEdits(operations: List<SingleEditOperation>): List<ContentChange> = synchronized(lock) {
        operations.map { operation ->
            val range = operation.range
            val start = buffer.getOffsetAt(range.startLineNumber, range.startColumn).coerceIn(0, buffer.length)
            // The end is kept at or after the start, so the deleted length end - start is never
            // negative.
            val end = buffer.getOffsetAt(range.endLineNumber, range.endColumn).coerceIn(start, buffer.length)
            val text = operation.text.orEmpty()
            callbacks.toList().forEach {
                it.beforeContentChanged(listOf(ContentEditOperation(TextRange(start, end), operation.text)))
            }
            // This is the line count before the delete. The deleted lines are this minus the count
            // after the delete, and the inserted lines are the final count minus that same middle
            // value.
            val deletedLines = buffer.lineCount
            buffer.delete(start, end - start)
            val linesAfterDelete = buffer.lineCount
            buffer.insert(start, text)
            // The cursor moves to just after the inserted text for each operation, so the last
            // operation sets its final value.
            val final = buffer.getPositionAt(start + text.length)
            _cursor.value = final
            callbacks.toList().forEach {
                it.onContentChanged(
                    range = packInts(start, end),
                    rangeOffset = start,
                    insertedLinesCount = buffer.lineCount - linesAfterDelete,
                    insertedTextLength = text.length,
                    deletedLinesCount = deletedLines - linesAfterDelete,
                    deletedTextLength = end - start,
                    finalLineNumber = final.line,
                    finalColumn = final.column,
                )
            }
            ContentChange(range, start, end - start, operation.text, false)
        }
    }

    fun contentEquals(other: CharSequence?): Boolean {
        if (other == null) return false
        synchronized(lock) {
            // A length mismatch returns false before any piece is compared.
            if (other.length != buffer.length) return false
            var index = 0
            var equal = true
            // Each piece is compared to the slice of other at the same offset. After a mismatch,
            // later pieces only advance the index.
            buffer.forEachPiece { piece ->
                if (equal && !piece.contentEquals(other.subSequence(index, index + piece.length))) equal = false
                index += piece.length
            }
            return equal
        }
    }

    /**
     * Writes the text as UTF-8 to [sink] and closes it.
     */
    fun writeToSink(sink: RawSink) {
        // use closes the sink even if writing throws.
        sink.buffered().use { out ->
            synchronized(lock) { buffer.forEachPiece { out.writeString(it.toString()) } }
        }
    }

    override fun toString(): String = synchronized(lock) { buffer.getText(0, buffer.length) }
}
