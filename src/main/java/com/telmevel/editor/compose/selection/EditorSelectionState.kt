package com.telmevel.editor.compose.selection

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.text.TextRange
import com.telmevel.editor.compose.CodeEditorState
import com.telmevel.editor.compose.event.TextChangeEvent
import com.telmevel.editor.compose.text.Content

/** Which text toolbar is shown, if any. */
internal enum class TextToolbarState { None, Cursor, Selection }

/** The handle being dragged. */
internal enum class Handle { Cursor, SelectionStart, SelectionEnd }

/**
 * A handle's touch point sits just above its bottom edge.
 */
internal fun getAdjustedCoordinates(position: Offset): Offset = Offset(position.x, position.y - 1f)

internal interface PlatformSelectionBehaviors {
    /**
     * A better selection for a long press or double click at [selection] in [text], or null.
     */
    suspend fun suggestSelectionForLongPressOrDoubleClick(text: Content, selection: TextRange): TextRange?
}

/**
 * The cursor and selection handles of an editor and the toolbar they show: dragging a handle
 * moves its end of the selection, and any text change hides the toolbar.
 */
internal class EditorSelectionState(val editorState: CodeEditorState) {
    var textToolbarState by mutableStateOf(TextToolbarState.None)

    var draggingHandle by mutableStateOf<Handle?>(null)
        private set

    var handleDragPosition by mutableStateOf(Offset.Unspecified)
        private set

    var isInTouchMode by mutableStateOf(true)
        private set

    private var startContentVisibleOffset = Offset.Zero

    /** Remembers the scroll position at which a handle drag starts. */
    fun markStartContentVisibleOffset() {
        startContentVisibleOffset = editorState.scrollState.offset
    }

    fun updateHandleDragging(handle: Handle, position: Offset) {
        draggingHandle = handle
        handleDragPosition = position
    }

    fun clearHandleDragging() {
        draggingHandle = null
        handleDragPosition = Offset.Unspecified
    }

    /**
     * Bottom of the caret at the selection's start or end, in the editor's coordinates.
     */
    fun getHandlePosition(isStartHandle: Boolean): Offset {
        val selection = editorState.selection
        val cursor = editorState.content.cursorAt(if (isStartHandle) selection.start else selection.end)
        return editorState.screenOffsetOf(cursor) + Offset(0f, editorState.lineHeight)
    }

    /** Tracks whether the last pointer was a finger rather than a mouse. */
    suspend fun detectTouchMode(scope: PointerInputScope) {
        scope.awaitEachGesture {
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                isInTouchMode = event.changes.none { it.type == PointerType.Mouse }
            }
        }
    }

    suspend fun detectCursorHandleDragGestures(scope: PointerInputScope) {
        detectHandleDrag(scope, Handle.Cursor, isStartHandle = false) { target ->
            editorState.selection = TextRange(target)
        }
    }

    suspend fun detectSelectionHandleDragGestures(scope: PointerInputScope, isStartHandle: Boolean) {
        val handle = if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd
        detectHandleDrag(scope, handle, isStartHandle) { target ->
            val selection = editorState.selection
            editorState.selection = if (isStartHandle) TextRange(target, selection.end) else TextRange(selection.start, target)
        }
    }

    private suspend fun detectHandleDrag(
        scope: PointerInputScope,
        handle: Handle,
        isStartHandle: Boolean,
        onMove: (Int) -> Unit,
    ) {
        scope.detectDragGestures(
            onDragStart = {
                markStartContentVisibleOffset()
                updateHandleDragging(handle, getAdjustedCoordinates(getHandlePosition(isStartHandle)))
            },
            onDragEnd = { clearHandleDragging() },
            onDragCancel = { clearHandleDragging() },
            onDrag = { change, dragAmount ->
                change.consume()
                updateHandleDragging(handle, handleDragPosition + dragAmount)
                // The content may have scrolled since the drag started.
                val position = handleDragPosition + (startContentVisibleOffset - editorState.scrollState.offset)
                val cursor = editorState.calculateCursorPositionFromScreenOffset(position)
                onMove(editorState.content.offsetAt(cursor))
            }
        )
    }

    /** Hides the toolbar whenever the text changes. */
    suspend fun observeTextChanges() {
        editorState.eventManager.getOrCreateFlow(TextChangeEvent::class).collect {
            textToolbarState = TextToolbarState.None
            clearHandleDragging()
        }
    }
}
