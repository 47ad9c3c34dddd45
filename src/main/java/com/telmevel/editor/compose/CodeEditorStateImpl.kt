/*
 * Holds the editor's text model and what surrounds it: selection, scroll offset, undo history, and
 * the layout metrics the renderer writes back. Every edit goes through content.edit. A change
 * callback turns each edit into TextChange records, pushes them to the undo history unless undo or
 * redo is replaying, bumps contentVersion, moves the selection to the new cursor and posts events.
 * Key handling, input-method calls and clipboard actions all end in these edit methods or in the
 * selection setter. Cursor lines are 1-based and columns 0-based, while selection ranges are
 * character offsets.
 */
package com.telmevel.editor.compose

import android.content.ClipData
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.telmevel.editor.compose.event.EditorEventManager
import com.telmevel.editor.compose.event.SelectionChangeEvent
import com.telmevel.editor.compose.event.TextChangeEvent
import com.telmevel.editor.compose.renderer.EditorTextLayout
import com.telmevel.editor.compose.renderer.LinePadding
import com.telmevel.editor.compose.text.Content
import com.telmevel.editor.compose.text.ContentChangeCallback
import com.telmevel.editor.compose.text.ContentChangeList
import com.telmevel.editor.compose.text.ContentEditOperation
import com.telmevel.editor.compose.text.Cursor
import com.telmevel.editor.compose.text.TextChange
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * State of a [CodeEditor]: its content, selection, scroll position and undo history. The
 * selection's end is the content's cursor.
 */
class CodeEditorState(
    val content: Content,
    val editable: Boolean,
    scope: CoroutineScope,
) {
    /**
     * One flow per event class. The Ctrl+C/X/V shortcuts also launch their suspend clipboard calls
     * in this manager's scope.
     */
    val eventManager = EditorEventManager(scope)
    val scrollState = EditorScrollState()
    private val undoRedoManager = UndoRedoManager()

    var cursorAlpha by mutableFloatStateOf(1f)
    var fontSize: TextUnit by mutableStateOf(14.sp)

    /**
     * Private, so every change goes through the selection setter, which clamps the range and moves
     * the content's cursor.
     */
    private var selectionState by mutableStateOf(TextRange.Zero)

    /** Counts the applied edits, so that readers of the text see each change. */
    internal var contentVersion by mutableIntStateOf(0)

    var selection: TextRange
        get() = selectionState
        set(value) {
            // Both ends are clamped to 0..length, so TextRange(-3, 500) on 120 characters becomes
            // 0..120. The start may stay above the end for a backward selection, and the cursor
            // follows the end.
            val range = TextRange(value.start.coerceIn(0, content.length), value.end.coerceIn(0, content.length))
            selectionState = range
            content.moveCursor(content.cursorAt(range.end))
            revealCursor = true
            eventManager.post(SelectionChangeEvent(range, content))
        }

    /** The clipboard of the composition showing this editor. */
    internal var clipboard: Clipboard? = null

    // Set by the renderer each time it draws.
    internal var textLayout: EditorTextLayout? = null
    /**
     * These stay 0 until the first draw, and scrollToCursor returns early while lineHeight or
     * viewportSize is zero.
     */
    internal var lineHeight = 0f
    internal var gutterWidth = 0f
    internal var maxLineWidth = 0f
    internal var viewportSize = Size.Zero
    internal var revealCursor = false

    /**
     * Text begins after the gutter plus one LinePadding. Horizontal positions from the text layout
     * are shifted by this amount.
     */
    internal val textStartX: Float get() = gutterWidth + LinePadding

    /**
     * True while undo or redo applies its changes, so the change callback neither records them as
     * a new undo step nor clears redo.
     */
    private var replaying = false
    private val pendingChanges = mutableListOf<TextChange>()

    init {
        content.addChangeCallback(object : ContentChangeCallback {
            // Runs before the edit, while the removed text can still be read. Both positions are
            // the range start, so replacing "abc" at 5..8 with "xy" records old position 5, old
            // text "abc", new position 5 and new text "xy". A null operation text is a pure
            // deletion.
            override fun beforeContentChanged(operations: List<ContentEditOperation>) {
                operations.forEach {
                    val start = it.range.min
                    pendingChanges += TextChange(start, content.getText(start, it.range.max), start, it.text?.toString().orEmpty())
                }
            }

            override fun afterContentChanged(changeList: ContentChangeList, lastCursor: Long) {
                // The pending list is copied and then cleared, so the next edit starts a fresh
                // batch. One edit call becomes one undo step, however many operations it held.
                val changes = pendingChanges.toList()
                pendingChanges.clear()
                if (!replaying) {
                    // Any new edit drops the redo history: after an undo and then typing, redo has
                    // nothing left.
                    undoRedoManager.push(changes)
                    undoRedoManager.clearRedo()
                }
                contentVersion++
                selection = TextRange(content.offsetAt(content.cursor.value))
                changes.forEach {
                    // Each event carries the replaced span in old offsets, from oldPosition to
                    // oldPosition plus the old text's length, along with the new text.
                    eventManager.post(TextChangeEvent(TextRange(it.oldPosition, it.oldPosition + it.oldText.length), it.newText, content))
                }
            }
        })
    }

    fun getLineLength(line: Int): Int = content.getLineLength(line)

    /**
     * With select, the selection's start stays as the anchor and only the end moves. Otherwise the
     * selection collapses at the target.
     */
    fun moveCursor(line: Int, column: Int, select: Boolean = false) {
        val target = content.offsetAt(Cursor(line, column))
        selection = if (select) TextRange(selection.start, target) else TextRange(target)
    }

    fun moveCursor(cursor: Cursor, select: Boolean = false) = moveCursor(cursor.line, cursor.column, select)

    /**
     * Replaces [range] with [text] when the editor is editable.
     */
    fun replace(range: TextRange, text: String) {
        // A read-only editor ignores the edit without error. Input-method edits also arrive
        // through here.
        if (!editable) return
        content.edit { insert(text, range) }
    }

    /** Types [text] over the selection. */
    fun insertText(text: String) = replace(selection, text)

    fun deleteBackward() {
        if (!editable) return
        // With a collapsed selection, the content's own backward delete works at the cursor.
        // Otherwise only the selected range is removed, whichever end the cursor is on.
        content.edit { if (selection.collapsed) deleteBackward() else delete(selection) }
    }

    fun deleteForward() {
        if (!editable) return
        content.edit { if (selection.collapsed) deleteForward() else delete(selection) }
    }

    fun canUndo(): Boolean = undoRedoManager.canUndo()

    fun canRedo(): Boolean = undoRedoManager.canRedo()

    fun undo() {
        if (!editable || !canUndo()) return
        // The redo stack receives the batch being undone, so canRedo becomes true.
        val changes = undoRedoManager.undo()
        replay {
            // Reversed so that later operations are undone first and earlier positions stay valid.
            // Each operation's inserted span is swapped back: "xy" typed over "abc" at 5 makes
            // undo replace 5..7 with "abc".
            changes.asReversed().forEach {
                replaceRange(TextRange(it.newPosition, it.newPosition + it.newText.length), it.oldText)
            }
        }
    }

    fun redo() {
        if (!editable || !canRedo()) return
        val changes = undoRedoManager.redo()
        replay {
            // Redo applies the batch in its original order, replacing each old span with its new
            // text, so 5..8 "abc" becomes "xy" again.
            changes.forEach { replaceRange(TextRange(it.oldPosition, it.oldPosition + it.oldText.length), it.newText) }
        }
    }

    /**
     * The finally block clears the flag even if the edit throws; otherwise every later edit would
     * skip undo recording.
     */
    private fun replay(block: com.telmevel.editor.compose.text.ContentEditScope.() -> Unit) {
        replaying = true
        try {
            content.edit(block)
        } finally {
            replaying = false
        }
    }

    suspend fun copy() {
        // Copies min..max, so a backward selection copies the same text as a forward one.
        val range = selection
        if (range.collapsed) return
        clipboard?.setClipEntry(ClipEntry(ClipData.newPlainText("text", content.getText(range.min, range.max))))
    }

    suspend fun cut() {
        // Returning before the copy keeps a read-only editor's text intact. The delete reuses
        // deleteBackward, which removes the selected range because it is not collapsed.
        if (!editable || selection.collapsed) return
        copy()
        deleteBackward()
    }

    suspend fun paste() {
        // Only the first clip item is used. No clipboard, an empty clip or an item with no text
        // returns without inserting anything.
        val text = clipboard?.getClipEntry()?.clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text ?: return
        insertText(text.toString())
    }

    /**
     * Scrolls the content along with a drag of [delta], within its bounds.
     */
    fun scrollBy(delta: Offset) {
        // The drag delta is subtracted, so dragging the finger down scrolls toward the top. With a
        // maximum y of 400, an offset of 390 and a delta y of -30, the target 420 is clamped to
        // 400.
        val target = scrollState.offset - delta
        val max = maxScroll
        scrollState.offset = Offset(target.x.coerceIn(0f, max.x), target.y.coerceIn(0f, max.y))
    }

    /**
     * The horizontal limit is the text start, plus the widest line, plus trailing padding, minus
     * the viewport width. The vertical limit is the lines times the line height, minus the
     * viewport height. For 50 lines of 20 px in a 600 px viewport that gives 400, and short
     * content gives 0.
     */
    internal val maxScroll: Offset
        get() = Offset(
            (textStartX + maxLineWidth + LinePadding - viewportSize.width).coerceAtLeast(0f),
            (content.lineCount * lineHeight - viewportSize.height).coerceAtLeast(0f)
        )

    /**
     * Top-left corner of the caret at [cursor], in the editor's coordinates.
     */
    internal fun screenOffsetOf(cursor: Cursor): Offset {
        // There is no layout before the first draw, so the result is the origin.
        val layout = textLayout ?: return Offset.Zero
        val text = content.getLine(cursor.line)
        // The column is clamped to the line's length, so a column past the end still gets a
        // position. Lines are 1-based, so y uses line - 1.
        val x = layout.line(text).getHorizontalPosition(cursor.column.coerceIn(0, text.length), true)
        return Offset(textStartX + x - scrollState.offset.x, (cursor.line - 1) * lineHeight - scrollState.offset.y)
    }

    /**
     * Scrolls just enough for the caret to be in view.
     */
    internal fun scrollToCursor() {
        if (lineHeight <= 0f || viewportSize == Size.Zero) return
        // Adding the scroll back gives the caret in content coordinates, which are compared with
        // the offset below.
        val caret = screenOffsetOf(content.cursor.value) + scrollState.offset
        var (x, y) = scrollState.offset
        // Each axis moves only when the caret lies outside the view. With a line height of 20, a
        // viewport of 600 and the caret at y 700, an offset of 0 becomes 120.
        if (caret.y < y) y = caret.y
        if (caret.y + lineHeight > y + viewportSize.height) y = caret.y + lineHeight - viewportSize.height
        // Horizontally, the caret is kept to the right of the gutter's edge and one LinePadding
        // clear of the right edge.
        if (caret.x - textStartX < x) x = caret.x - textStartX
        if (caret.x + LinePadding > x + viewportSize.width) x = caret.x + LinePadding - viewportSize.width
        scrollState.offset = Offset(x.coerceAtLeast(0f), y.coerceAtLeast(0f))
    }

    /**
     * The line and column shown at [offset] in the editor's coordinates.
     */
    fun calculateCursorPositionFromScreenOffset(offset: Offset): Cursor {
        val layout = textLayout ?: return content.cursor.value
        val scroll = scrollState.offset
        val line = (floor((offset.y + scroll.y) / lineHeight).toInt() + 1).coerceIn(1, content.lineCount)
        val result = layout.line(content.getLine(line))
        // A y of half a line height hits the middle of the single laid-out line, and x is made
        // relative to where the text starts.
        val column = result.getOffsetForPosition(Offset(offset.x + scroll.x - textStartX, lineHeight / 2))
        return Cursor(line, column)
    }

    /**
     * Edits and moves by a key press; returns whether the key was used.
     */
    fun handleKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events act; key-ups are reported as unused.
        if (event.type != KeyEventType.KeyDown) return false
        val shift = event.isShiftPressed
        // Ctrl combinations never fall through to typing. Unlisted ones return false, and the
        // clipboard ones are launched because they suspend.
        if (event.isCtrlPressed) {
            when (event.key) {
                Key.Z -> if (shift) redo() else undo()
                Key.Y -> redo()
                Key.C -> eventManager.scope.launch { copy() }
                Key.X -> eventManager.scope.launch { cut() }
                Key.V -> eventManager.scope.launch { paste() }
                Key.A -> selection = TextRange(0, content.length)
                // Ctrl+Home goes to the start of the document and Ctrl+End to the end of the last
                // line; Shift extends the selection.
                Key.MoveHome -> moveCursor(1, 0, shift)
                Key.MoveEnd -> moveCursor(content.lineCount, getLineLength(content.lineCount), shift)
                else -> return false
            }
            return true
        }
        when (event.key) {
            Key.DirectionLeft -> moveHorizontally(-1, shift)
            Key.DirectionRight -> moveHorizontally(1, shift)
            Key.DirectionUp -> moveVertically(-1, shift)
            Key.DirectionDown -> moveVertically(1, shift)
            Key.MoveHome -> moveCursorAtStartOfLine(shift)
            Key.MoveEnd -> moveCursorAtEndOfLine(shift)
            Key.Backspace -> deleteBackward()
            Key.Delete -> deleteForward()
            // Enter inserts the content's own line separator rather than a fixed one.
            Key.Enter, Key.NumPadEnter -> insertText(content.eol)
            Key.Tab -> insertText("\t")
            else -> {
                val codePoint = event.utf16CodePoint
                // Rejects events with no code point, Alt combinations and control characters.
                // Character.toChars turns a supplementary code point into a surrogate pair.
                if (codePoint <= 0 || event.isAltPressed || Character.isISOControl(codePoint)) return false
                insertText(String(Character.toChars(codePoint)))
            }
        }
        return true
    }

    private fun moveHorizontally(direction: Int, select: Boolean) {
        if (!select && !selection.collapsed) {
            // Without shift, an arrow first collapses the selection to its side.
            selection = TextRange(if (direction < 0) selection.min else selection.max)
            return
        }
        val (line, column) = content.cursor.value
        when {
            // Left at a line's start wraps to the end of the previous line, and right at a line's
            // end wraps to the start of the next. At either end of the document nothing moves.
            direction < 0 && column > 0 -> moveCursor(line, column - 1, select)
            direction < 0 && line > 1 -> moveCursor(line - 1, getLineLength(line - 1), select)
            direction > 0 && column < getLineLength(line) -> moveCursor(line, column + 1, select)
            direction > 0 && line < content.lineCount -> moveCursor(line + 1, 0, select)
        }
    }

    private fun moveVertically(direction: Int, select: Boolean) {
        val (line, column) = content.cursor.value
        when (val target = line + direction) {
            in 1..content.lineCount -> moveCursor(target, column.coerceAtMost(getLineLength(target)), select)
            0 -> moveCursor(1, 0, select)
            else -> moveCursor(line, getLineLength(line), select)
        }
    }
}
