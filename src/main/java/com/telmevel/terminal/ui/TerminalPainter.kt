/*
 * Draws an emulator's visible rows onto an Android Canvas. A single shared Paint and the font
 * metrics derived from it set the cell grid. Each render first fills the default background. Then,
 * for each cell, it resolves colours through the palette, applies bold brightening and an odd
 * number of inversions (inverse effect, reverse video, selection, block cursor), and draws any
 * background and glyph. Underline and bar cursors are drawn over their row afterwards.
 */
package com.telmevel.terminal.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import com.telmevel.terminal.emulator.CursorStyle
import com.telmevel.terminal.emulator.TerminalColors
import com.telmevel.terminal.emulator.TerminalEmulator
import com.telmevel.terminal.emulator.TextStyle
import kotlin.math.ceil

/**
 * Draws an emulator's cells with [typeface] at [fontPx]; one cell is [fontWidth] x
 * [fontLineSpacing] pixels.
 */
class TerminalPainter(val fontPx: Float, val typeface: Typeface) {
    /**
     * One Paint is reused for every cell and every frame, so each text property is set again
     * before each glyph is drawn.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
        this.typeface = this@TerminalPainter.typeface
        textSize = fontPx
    }

    /**
     * Column c starts at c * fontWidth, so glyphs line up only as far as the typeface is
     * monospace.
     */
    val fontWidth: Float = paint.measureText("X")
    /**
     * Rounded up to whole pixels so rows placed at i * fontLineSpacing never overlap; a spacing of
     * 17.3 gives 18.
     */
    val fontLineSpacing: Int = ceil(paint.fontSpacing).toInt()

    /** Paint's ascent: negative, from the baseline up. */
    val fontAscent: Int = ceil(paint.ascent()).toInt()

    /** The part of a line below the text's top: line spacing less the ascent height. */
    val fontLineSpacingAndAscent: Int = fontLineSpacing + fontAscent

    /**
     * Draws the rows from [topRow] (zero or negative: into the transcript) down; cells of the
     * selection [selX1, selY1]..[selX2, selY2] are drawn inverted.
     */
    fun render(
        emulator: TerminalEmulator,
        canvas: Canvas,
        topRow: Int,
        selY1: Int,
        selY2: Int,
        selX1: Int,
        selX2: Int,
    ) {
        val screen = emulator.screen
        val palette = emulator.colors
        val reverseVideo = emulator.isModeSet(TerminalEmulator.REVERSE_VIDEO)
        // With reverse video on, the whole screen is first filled with the foreground palette
        // entry.
        val defaultBackground = palette[if (reverseVideo) TextStyle.COLOR_INDEX_FOREGROUND else TextStyle.COLOR_INDEX_BACKGROUND]
        canvas.drawColor(defaultBackground)

        val cursorVisible = emulator.shouldCursorBeVisible()
        val columns = emulator.columns
        val text = CharArray(2)
        for (i in 0 until emulator.rows) {
            val row = topRow + i
            val line = screen.row(row)
            val top = (i * fontLineSpacing).toFloat()
            // The ascent is negative, so the baseline lies below the row top: top 40 with ascent
            // -12 gives baseline 52.
            val baseline = top - fontAscent
            // A stored row can be narrower than the grid; only columns present in both are drawn.
            for (column in 0 until minOf(columns, line.columns)) {
                val style = line.styles[column]
                val effect = TextStyle.effect(style)
                var foreground = TerminalColors.argb(TextStyle.foreground(style), palette)
                var background = TerminalColors.argb(TextStyle.background(style), palette)
                // Bold text in one of the 8 basic colours uses its bright twin: index 1 becomes
                // index 9. Truecolour values carry the TRUECOLOR bit, so they are never below 8.
                if (effect and TextStyle.BOLD != 0 && TextStyle.foreground(style) < 8) {
                    foreground = palette[TextStyle.foreground(style) + 8]
                }
                // selY1 of -1 means there is no selection. The first selected row starts at selX1
                // and the last ends at selX2. With rows 2..3 and columns 5 and 1, row 2 is
                // selected from column 5 on and row 3 up to column 1.
                val selected = selY1 >= 0 && row in selY1..selY2 &&
                    (row != selY1 || column >= selX1) && (row != selY2 || column <= selX2)
                val isCursor = cursorVisible && row == emulator.cursorRow && column == emulator.cursorCol &&
                    emulator.cursorStyle == CursorStyle.Block
                // Each condition flips the colours once, so two of them cancel. For example, a
                // selected cell under the block cursor shows normal colours.
                var inverse = (effect and TextStyle.INVERSE != 0) xor reverseVideo xor selected xor isCursor
                if (inverse) {
                    val swap = foreground
                    foreground = background
                    background = swap
                }
                val left = column * fontWidth
                // The canvas already holds the default background, so a rectangle is drawn only
                // where the colour differs or the colours are swapped.
                if (background != palette[TextStyle.COLOR_INDEX_BACKGROUND] || inverse || reverseVideo) {
                    paint.color = background
                    canvas.drawRect(left, top, left + fontWidth, top + fontLineSpacing, paint)
                }
                val codePoint = line.text[column]
                // Spaces and control codes draw nothing beyond the background.
                if (codePoint > ' '.code && effect and TextStyle.INVISIBLE == 0) {
                    paint.color = foreground
                    // Setting paint.color restores full alpha from the ARGB value, so dimming
                    // never carries over to the next cell.
                    if (effect and TextStyle.DIM != 0) paint.alpha = 0xA0
                    paint.isFakeBoldText = effect and TextStyle.BOLD != 0
                    paint.textSkewX = if (effect and TextStyle.ITALIC != 0) -0.35f else 0f
                    paint.isUnderlineText = effect and TextStyle.UNDERLINE != 0
                    paint.isStrikeThruText = effect and TextStyle.STRIKETHROUGH != 0
                    // A code point above U+FFFF takes two chars, which is why text has room for
                    // two.
                    val length = Character.toChars(codePoint, text, 0)
                    canvas.drawText(text, 0, length, left, baseline, paint)
                }
            }
            // Underline and bar cursors are drawn over the cell
            if (cursorVisible && row == emulator.cursorRow && emulator.cursorStyle != CursorStyle.Block) {
                val left = emulator.cursorCol * fontWidth
                paint.color = palette[TextStyle.COLOR_INDEX_CURSOR]
                if (emulator.cursorStyle == CursorStyle.Underline) {
                    // The underline is one eighth of the line high: 2 px for a line spacing of 16.
                    canvas.drawRect(left, top + fontLineSpacing - fontLineSpacing / 8f, left + fontWidth, top + fontLineSpacing, paint)
                } else {
                    canvas.drawRect(left, top, left + fontWidth / 6f, top + fontLineSpacing, paint)
                }
            }
        }
        // Leaves the shared paint without text effects once the frame is done.
        paint.isFakeBoldText = false
        paint.textSkewX = 0f
        paint.isUnderlineText = false
        paint.isStrikeThruText = false
    }
}
