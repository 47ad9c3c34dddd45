/*
 * A Drawable laid over the editor. update replaces both lists, resizes the bounds to the editor's
 * current size and asks for a redraw. draw reads the lists and the editor's layout again on each
 * call, so bars and labels land where the text is at that moment. Colour bars are painted first
 * and hint labels after, both with one shared Paint whose colour and text size are set again
 * before each pass.
 */
package com.telmevel.editor.lsp

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.telmevel.editor.KlyxEditor
import com.telmevel.lsp.ColorInformation
import com.telmevel.lsp.InlayHint
import com.telmevel.lsp.types.OneOf
import io.github.rosemoe.sora.widget.schemes.EditorColorScheme

/**
 * Drawn over the editor's text: the server's inlay hints, at the end of their lines, and its
 * document colours, as a bar of each colour under the text that names it.
 */
internal class LspDecorations(private val editor: KlyxEditor) : Drawable() {
    /**
     * The setters are private, so the lists change only through update, which also triggers the
     * redraw.
     */
    var inlayHints: List<InlayHint> = emptyList()
        private set
    var colors: List<ColorInformation> = emptyList()
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun update(inlayHints: List<InlayHint>, colors: List<ColorInformation>) {
        this.inlayHints = inlayHints
        this.colors = colors
        // The bounds are taken again on each update because the editor's size can change between
        // updates.
        setBounds(0, 0, editor.width, editor.height)
        invalidateSelf()
    }

    /**
     * The hints of each line, in the order of their positions.
     */
    fun hintLabels(): Map<Int, String> = inlayHints.sortedBy { it.position.character }
        .groupBy({ it.position.line.toInt() }) { hint ->
            when (val label = hint.label) {
                is OneOf.Left -> label.value
                is OneOf.Right -> label.value.joinToString("") { it.value }
            }
        }
        .mapValues { it.value.joinToString("  ") }

    override fun draw(canvas: Canvas) {
        val text = editor.text
        val bar = editor.dpUnit * 3
        for (info in colors) {
            val line = info.range.start.line.toInt()
            // Skips a colour whose line or end column lies past the current text, as when the text
            // changed after the server answered.
            if (line >= text.lineCount || info.range.end.character.toInt() > text.getColumnCount(line)) continue
            // The line's y offset is used as the bar's bottom, so the 3 dp bar sits just above it.
            val bottom = editor.getCharOffsetY(line, 0)
            paint.color = android.graphics.Color.argb(info.color.alpha, info.color.red, info.color.green, info.color.blue)
            canvas.drawRect(
                editor.getCharOffsetX(line, info.range.start.character.toInt()), bottom - bar,
                editor.getCharOffsetX(line, info.range.end.character.toInt()), bottom, paint
            )
        }
        paint.color = editor.colorScheme.getColor(EditorColorScheme.LINE_NUMBER)
        paint.textSize = editor.textSizePx * 0.9f
        for ((line, label) in hintLabels()) {
            if (line >= text.lineCount) continue
            // Each label starts one text size to the right of the line's last column.
            val x = editor.getCharOffsetX(line, text.getColumnCount(line)) + editor.textSizePx
            // The baseline is raised by a quarter row from the line's y offset.
            canvas.drawText(label, x, editor.getCharOffsetY(line, 0) - editor.rowHeight / 4f, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
