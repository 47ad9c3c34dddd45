/*
 * Draws a code editor as a Compose modifier node. The element copies its settings into the node
 * and its font size into the shared CodeEditorState, and each draw pass lays out the visible lines
 * through EditorTextLayout. Before drawing, the pass writes layout facts back into the state: text
 * layout, line height, gutter width and widest line seen, plus viewport size on remeasure. Line
 * layouts, line-number layouts and gutter widths live in caches shared by every editor, and each
 * entry is checked against the style it was built with.
 */
package com.telmevel.editor.compose.renderer

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.toSize
import com.telmevel.editor.compose.CodeEditorState
import com.telmevel.editor.compose.text.Cursor
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Lays out single lines of text in [style], through the shared line caches.
 */
internal class EditorTextLayout(
    private val measurer: TextMeasurer,
    val style: TextStyle,
) {
    /**
     * Keyed by the line's text alone, so equal lines anywhere share one layout.
     */
    fun line(text: String): TextLayoutResult = measure(TextLineCache, text, style)

    fun lineNumber(number: Int, numberStyle: TextStyle): TextLayoutResult =
        measure(LineNumberCache, number.toString(), numberStyle)

    /**
     * Example: two editors with different font sizes drawing the same line keep replacing each
     * other's entry, so each of their draws measures that line again.
     */
    private fun measure(cache: androidx.collection.LruCache<String, TextLayoutResult>, text: String, style: TextStyle): TextLayoutResult {
        // The caches are shared by all editors, so an entry laid out in another style is replaced.
        cache[text]?.takeIf { it.layoutInput.style == style }?.let { return it }
        return measurer.measure(text, style, softWrap = false, maxLines = 1).also { cache.put(text, it) }
    }
}

/**
 * As a data class it compares equal when all five values match, and Compose calls update only when
 * a new element differs from the previous one.
 */
internal data class EditorRendererModifierNodeElement(
    val state: CodeEditorState,
    val showLineNumber: Boolean,
    val pinLineNumber: Boolean,
    val fontFamily: FontFamily,
    val fontSize: TextUnit,
) : ModifierNodeElement<EditorRendererModifierNode>() {
    /**
     * The font size goes into the state, and draw reads it back from there to build the text
     * style.
     */
    override fun create(): EditorRendererModifierNode {
        state.fontSize = fontSize
        return EditorRendererModifierNode(state, showLineNumber, pinLineNumber, fontFamily)
    }

    override fun update(node: EditorRendererModifierNode) {
        // Writes only when the state object is new or its size differs, so an unchanged size is
        // not written on every update.
        if (node.state !== state || state.fontSize != fontSize) state.fontSize = fontSize
        node.state = state
        node.showLineNumber = showLineNumber
        node.pinLineNumber = pinLineNumber
        node.fontFamily = fontFamily
        // Draw reads all of these fields, so it must run again after they change.
        node.invalidateDraw()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "renderEditor"
    }
}

// The style that the widths now held in [LineWidthCache] were measured in.
private var lineWidthStyle: TextStyle? = null

/**
 * Draws the visible lines (with [BUFFER_LINES] more on each side), the current line's
 * background, the selection and the line numbers. With [pinLineNumber] the numbers stay at the
 * left edge and the text scrolls under them.
 */
internal class EditorRendererModifierNode(
    var state: CodeEditorState,
    var showLineNumber: Boolean,
    var pinLineNumber: Boolean,
    var fontFamily: FontFamily,
) : Modifier.Node(), DrawModifierNode, CompositionLocalConsumerModifierNode, LayoutAwareModifierNode {
    /**
     * Built on the first draw, where the density, layout direction and font resolver are at hand,
     * then kept for the node's life.
     */
    private var measurer: TextMeasurer? = null

    /**
     * The node's measured size becomes the state's viewport size.
     */
    override fun onRemeasured(size: IntSize) {
        state.viewportSize = size.toSize()
    }

    /**
     * Any content is drawn first, so the editor's highlights and text lie on top of it.
     */
    override fun ContentDrawScope.draw() {
        drawContent()
        val textMeasurer = measurer ?: TextMeasurer(currentValueOf(LocalFontFamilyResolver), this, layoutDirection)
            .also { measurer = it }
        val color = currentValueOf(LocalContentColor)
        val style = TextStyle(color = color, fontFamily = fontFamily, fontSize = state.fontSize)
        val numberStyle = style.copy(color = color.copy(alpha = 0.5f))
        val layout = EditorTextLayout(textMeasurer, style)
        val content = state.content
        // Read and not used: if this is snapshot state, reading it inside draw makes a change of
        // it redraw the node.
        state.contentVersion
        val lineCount = content.lineCount

        state.textLayout = layout
        // Line height is the height of an empty line laid out in the current style.
        state.lineHeight = layout.line("").size.height.toFloat()
        state.gutterWidth = if (showLineNumber) {
            // The width cache is shared by all editors, so a change of number style empties it
            // before any width is reused.
            if (lineWidthStyle != numberStyle) {
                LineWidthCache.evictAll()
                lineWidthStyle = numberStyle
            }
            // Example: 1234 lines give 4 digits, so the gutter is the width of "9999" plus
            // LinePadding on both sides; the measured width is cached per digit count.
            val digits = lineCount.toString().length
            (LineWidthCache[digits] ?: textMeasurer.measure("9".repeat(digits), numberStyle).size.width.toFloat()
                .also { LineWidthCache.put(digits, it) }) + 2 * LinePadding
        } else {
            0f
        }
        // The request is served once, after this pass has stored its line height and gutter width
        // in the state.
        if (state.revealCursor) {
            state.revealCursor = false
            state.scrollToCursor()
        }

        val lineHeight = state.lineHeight
        val scroll = state.scrollState.offset
        val first = (floor(scroll.y / lineHeight).toInt() + 1 - BUFFER_LINES).coerceAtLeast(1)
        val last = (ceil((scroll.y + size.height) / lineHeight).toInt() + BUFFER_LINES).coerceAtMost(lineCount)
        val cursor = content.cursor.value
        val selection = state.selection
        val selectionColor = currentValueOf(LocalTextSelectionColors).backgroundColor
        val textLeft = if (pinLineNumber) state.gutterWidth else 0f

        clipRect(left = textLeft) {
            for (line in first..last) {
                val y = (line - 1) * lineHeight - scroll.y
                val text = content.getLine(line)
                val result = layout.line(text)
                // The widest line is only ever raised, and only by lines that have been drawn.
                if (result.size.width > state.maxLineWidth) state.maxLineWidth = result.size.width.toFloat()
                val x = state.textStartX - scroll.x

                // The current line is tinted only when nothing is selected; the band spans the
                // full width and is cut at textLeft by the clip.
                if (line == cursor.line && selection.collapsed) {
                    drawRect(color.copy(alpha = 0.06f), Offset(0f, y), Size(size.width, lineHeight))
                }
                if (!selection.collapsed) {
                    // Example with the line at offset 100 and 10 chars long: selection 105..120
                    // gives from 5, to 10 and pastEnd true; 95..104 gives 0..4; a selection ending
                    // at 100 gives right equal to left, so nothing is drawn.
                    val lineStart = content.offsetAt(Cursor(line, 0))
                    val from = (selection.min - lineStart).coerceIn(0, text.length)
                    val to = (selection.max - lineStart).coerceIn(0, text.length)
                    // A selection going on past the line's end also covers a little of its break.
                    val pastEnd = selection.min <= lineStart + text.length && selection.max > lineStart + text.length
                    val left = result.getHorizontalPosition(from, true)
                    val right = result.getHorizontalPosition(to, true) + if (pastEnd) lineHeight / 3 else 0f
                    if (right > left && selection.max >= lineStart) {
                        drawRect(selectionColor, Offset(x + left, y), Size(right - left, lineHeight))
                    }
                }
                // Text is drawn after its highlights so they sit behind it.
                drawText(result, topLeft = Offset(x, y))
            }
        }

        // Numbers are drawn outside the text clip and after the text, right-aligned at
        // numbersRight.
        if (showLineNumber) {
            // Pinned numbers ignore horizontal scroll; unpinned ones move left with the text.
            val numbersRight = state.gutterWidth - LinePadding - if (pinLineNumber) 0f else scroll.x
            for (line in first..last) {
                val result = layout.lineNumber(line, numberStyle)
                drawText(result, topLeft = Offset(numbersRight - result.size.width, (line - 1) * lineHeight - scroll.y))
            }
        }
    }
}
