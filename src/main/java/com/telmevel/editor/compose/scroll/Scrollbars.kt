package com.telmevel.editor.compose.scroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telmevel.editor.compose.CodeEditorState

private val ScrollbarThickness = 4.dp
private val ScrollbarMinLength = 24.dp
private val ScrollbarColor = Color.Gray.copy(alpha = 0.5f)

/**
 * A thumb at the right edge showing the vertical scroll position, while the text is taller than
 * the editor.
 */
fun Modifier.drawVerticalScrollbar(state: CodeEditorState): Modifier = drawWithContent {
    drawContent()
    val max = state.maxScroll.y
    if (max <= 0f) return@drawWithContent
    val length = (size.height * size.height / (size.height + max)).coerceAtLeast(ScrollbarMinLength.toPx())
    val top = state.scrollState.offset.y / max * (size.height - length)
    val thickness = ScrollbarThickness.toPx()
    drawRect(ScrollbarColor, Offset(size.width - thickness, top), Size(thickness, length))
}

/**
 * A thumb at the bottom edge showing the horizontal scroll position, while a line is wider than
 * the editor.
 */
fun Modifier.drawHorizontalScrollbar(state: CodeEditorState): Modifier = drawWithContent {
    drawContent()
    val max = state.maxScroll.x
    if (max <= 0f) return@drawWithContent
    val length = (size.width * size.width / (size.width + max)).coerceAtLeast(ScrollbarMinLength.toPx())
    val left = state.scrollState.offset.x / max * (size.width - length)
    val thickness = ScrollbarThickness.toPx()
    drawRect(ScrollbarColor, Offset(left, size.height - thickness), Size(length, thickness))
}
