package com.telmevel.editor.compose.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawScopeMarker
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.toPath

/**
 * Draws a rectangle with the given [color]
 *
 * @param color Color to draw the rectangle
 * @param rect Rectangle specifying the position and size of the rectangle.
 * See [Rect]
 * @param alpha Opacity to be applied to the rectangle from 0.0f to 1.0f representing fully
 * transparent to fully opaque respectively
 * @param style Specifies whether the rectangle is filled in or stroked (through the
 * stroke width defined in the [Stroke] style). See [Stroke], [Fill]
 * @param colorFilter ColorFilter to apply to the rectangle when drawn into the target
 * drawing destination
 * @param blendMode Blending algorithm to apply to the rectangle. See [BlendMode].
 */
@DrawScopeMarker
fun DrawScope.drawRect(
    color: Color,
    rect: Rect = Rect(Offset.Zero, size),
    alpha: Float = 1f,
    style: DrawStyle = Fill,
    colorFilter: ColorFilter? = null,
    blendMode: BlendMode = DrawScope.DefaultBlendMode
) {
    // This forwards to the standard overload, split into topLeft and size taken from rect.
    drawRect(
        color = color,
        topLeft = rect.topLeft,
        size = rect.size,
        alpha = alpha,
        style = style,
        colorFilter = colorFilter,
        blendMode = blendMode
    )
}

/**
 * Unspecified draws nothing. Any other color fills the whole draw area.
 */
@DrawScopeMarker
fun DrawScope.drawColor(color: Color) {
    if (color != Color.Unspecified) {
        drawRect(color)
    }
}

/**
 * Each call runs block on a fresh builder and returns a new Path built from the recorded nodes.
 */
fun buildPath(block: PathBuilder.() -> Unit): Path {
    val builder = PathBuilder()
    block(builder)
    return builder.nodes.toPath()
}
