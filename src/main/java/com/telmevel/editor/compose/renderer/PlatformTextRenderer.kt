package com.telmevel.editor.compose.renderer

import android.graphics.Canvas
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/**
 * Measures and draws text with the platform's own text engine.
 */
interface PlatformTextRenderer {
    fun measureText(text: String, style: TextStyle): Float

    fun getFontMetrics(fontSize: TextUnit, fontFamily: FontFamily): FontMetrics

    fun drawText(canvas: Canvas, text: String, style: TextStyle, topLeft: Offset, paint: Paint)
}

/**
 * A font's vertical metrics in pixels, relative to the baseline (top and ascent are negative).
 */
data class FontMetrics(
    val top: Float,
    val ascent: Float,
    val descent: Float,
    val bottom: Float,
    val leading: Float,
)
