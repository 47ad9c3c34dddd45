/*
 * Measures, sizes and draws text with Android's framework Paint, turning Compose font settings
 * into a Typeface through a font family resolver. measureText and getFontMetrics share one
 * anti-aliased Paint and overwrite its typeface and size on each call. drawText writes onto the
 * caller's Paint instead. Font sizes become pixels through the given Density.
 */
package com.telmevel.editor.compose.renderer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.font.resolveAsTypeface
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

internal class AndroidTextRenderer(
    context: Context,
    private val density: Density
) : PlatformTextRenderer {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val resolver: FontFamily.Resolver = createFontFamilyResolver(context)

    override fun measureText(text: String, style: TextStyle): Float {
        // A missing weight, style or synthesis falls back to Normal, Normal and All before
        // resolving, and the typeface is read from the returned state's current value.
        val typefaceState = resolver.resolveAsTypeface(
            style.fontFamily,
            style.fontWeight ?: FontWeight.Normal,
            style.fontStyle ?: FontStyle.Normal,
            style.fontSynthesis ?: FontSynthesis.All
        )

        paint.typeface = typefaceState.value
        // toPx converts using the density, so 14.sp at density 2 and font scale 1 gives 28 pixels.
        paint.textSize = with(density) { style.fontSize.toPx() }
        paint.color = style.color.toArgb()
        // The else branch resets spacing so that a value left on the shared paint by an earlier
        // style does not change this width.
        if (style.letterSpacing.isSpecified) {
            paint.letterSpacing = style.letterSpacing.value
        } else {
            paint.letterSpacing = 0f
        }

        return paint.measureText(text)
    }

    override fun getFontMetrics(fontSize: TextUnit, fontFamily: FontFamily): FontMetrics {
        paint.typeface = resolver.resolveAsTypeface(fontFamily).value
        paint.textSize = with(density) { fontSize.toPx() }
        // Android reports top and ascent as negative offsets above the baseline, and descent and
        // bottom as positive offsets below it.
        val metrics = paint.fontMetrics

        return FontMetrics(
            top = metrics.top,
            ascent = metrics.ascent,
            descent = metrics.descent,
            bottom = metrics.bottom,
            leading = metrics.leading
        )
    }

    override fun drawText(
        canvas: Canvas,
        text: String,
        style: TextStyle,
        topLeft: Offset,
        paint: androidx.compose.ui.graphics.Paint
    ) {
        val x = topLeft.x
        // Canvas.drawText treats this y as the text baseline.
        val y = topLeft.y

        val typefaceState = resolver.resolveAsTypeface(
            style.fontFamily,
            style.fontWeight ?: FontWeight.Normal,
            style.fontStyle ?: FontStyle.Normal,
            style.fontSynthesis ?: FontSynthesis.All
        )

        // The caller's Paint is changed in place, so typeface, size, color and alignment stay set
        // on it after this call.
        val nativePaint = paint.asFrameworkPaint()
        nativePaint.typeface = typefaceState.value
        nativePaint.textSize = with(density) { style.fontSize.toPx() }
        nativePaint.color = style.color.toArgb()

        if (style.letterSpacing.isSpecified) {
            nativePaint.letterSpacing = style.letterSpacing.value
        }

        // Only Right, Center and Left change the alignment; any other value keeps whatever
        // alignment the paint already has.
        when (style.textAlign) {
            TextAlign.Right -> nativePaint.textAlign = Paint.Align.RIGHT
            TextAlign.Center -> nativePaint.textAlign = Paint.Align.CENTER
            TextAlign.Left -> nativePaint.textAlign = Paint.Align.LEFT
        }

        // restoreToCount in the finally block returns the canvas to this saved state even if
        // drawing throws.
        val saveCount = canvas.save()

        try {
            canvas.drawText(text, x, y, nativePaint)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }
}
