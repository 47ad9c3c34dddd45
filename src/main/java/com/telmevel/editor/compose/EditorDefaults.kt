package com.telmevel.editor.compose

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import com.telmevel.editor.compose.text.Cursor

object EditorDefaults {
    val CursorWidth = 2.dp

    /**
     * Draws the caret at [cursor] over the content, with the state's blink alpha. Nothing is
     * drawn while text is selected, when the editor is read-only, or (with [pinLineNumber]) where
     * the caret is scrolled under the line numbers.
     */
    fun drawCursor(
        scope: CacheDrawScope,
        state: CodeEditorState,
        cursor: Cursor,
        pinLineNumber: Boolean,
    ): DrawResult = scope.onDrawWithContent {
        drawContent()
        val layout = state.textLayout ?: return@onDrawWithContent
        if (!state.editable || !state.selection.collapsed || cursor.line > state.content.lineCount) {
            return@onDrawWithContent
        }
        val topLeft = state.screenOffsetOf(cursor)
        if (pinLineNumber && topLeft.x < state.gutterWidth) return@onDrawWithContent
        drawRect(
            color = layout.style.color,
            topLeft = topLeft,
            size = Size(CursorWidth.toPx(), state.lineHeight),
            alpha = state.cursorAlpha.coerceIn(0f, 1f)
        )
    }
}
