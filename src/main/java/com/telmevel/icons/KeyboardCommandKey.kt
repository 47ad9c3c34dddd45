/*
 * Builds a 24 dp, black-filled glyph on a 960-unit viewport: four round loops at the corners,
 * joined by straight bars around a central square. The outer outline is traced first. Five
 * contours wound the other way then cut the loop eyes and the central square under the non-zero
 * fill rule. The image is built on the first read of Icons.KeyboardCommandKey and reused
 * afterwards.
 */
package com.telmevel.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The builder block runs only on first access. LazyThreadSafetyMode.NONE takes no lock around it.
 */
private val keyboardCommandKeyDelegate: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    ImageVector.Builder(
        name = "KeyboardCommandKey",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        // With no stroke and the default non-zero fill, the direction each contour is wound
        // decides whether it fills or cuts a hole.
        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // The outer outline runs clockwise on screen from the bottom of the bottom-left loop.
            // Each quarter of a loop is a quad plus a reflected quad. Here the points (161,799),
            // (120,700), (161,601) and (260,560) all lie 140 units from (260,700). The loops
            // therefore have radius 140 around (260,260), (700,260), (260,700) and (700,700).
            moveTo(x = 260f, y = 840f)
            quadToRelative(dx1 = -58f, dy1 = 0f, dx2 = -99f, dy2 = -41f)
            reflectiveQuadToRelative(dx1 = -41f, dy1 = -99f)
            quadToRelative(dx1 = 0f, dy1 = -58f, dx2 = 41f, dy2 = -99f)
            reflectiveQuadToRelative(dx1 = 99f, dy1 = -41f)
            // Between loops the outline runs straight: right to (320,560), up to (320,400) and
            // left to (260,400). With the hole at x 400, this leaves an 80-unit bar.
            horizontalLineToRelative(dx = 60f)
            verticalLineToRelative(dy = -160f)
            horizontalLineToRelative(dx = -60f)
            quadToRelative(dx1 = -58f, dy1 = 0f, dx2 = -99f, dy2 = -41f)
            reflectiveQuadToRelative(dx1 = -41f, dy1 = -99f)
            quadToRelative(dx1 = 0f, dy1 = -58f, dx2 = 41f, dy2 = -99f)
            reflectiveQuadToRelative(dx1 = 99f, dy1 = -41f)
            quadToRelative(dx1 = 58f, dy1 = 0f, dx2 = 99f, dy2 = 41f)
            reflectiveQuadToRelative(dx1 = 41f, dy1 = 99f)
            verticalLineToRelative(dy = 60f)
            horizontalLineToRelative(dx = 160f)
            verticalLineToRelative(dy = -60f)
            quadToRelative(dx1 = 0f, dy1 = -58f, dx2 = 41f, dy2 = -99f)
            reflectiveQuadToRelative(dx1 = 99f, dy1 = -41f)
            quadToRelative(dx1 = 58f, dy1 = 0f, dx2 = 99f, dy2 = 41f)
            reflectiveQuadToRelative(dx1 = 41f, dy1 = 99f)
            quadToRelative(dx1 = 0f, dy1 = 58f, dx2 = -41f, dy2 = 99f)
            reflectiveQuadToRelative(dx1 = -99f, dy1 = 41f)
            horizontalLineToRelative(dx = -60f)
            verticalLineToRelative(dy = 160f)
            horizontalLineToRelative(dx = 60f)
            quadToRelative(dx1 = 58f, dy1 = 0f, dx2 = 99f, dy2 = 41f)
            reflectiveQuadToRelative(dx1 = 41f, dy1 = 99f)
            quadToRelative(dx1 = 0f, dy1 = 58f, dx2 = -41f, dy2 = 99f)
            reflectiveQuadToRelative(dx1 = -99f, dy1 = 41f)
            quadToRelative(dx1 = -58f, dy1 = 0f, dx2 = -99f, dy2 = -41f)
            reflectiveQuadToRelative(dx1 = -41f, dy1 = -99f)
            verticalLineToRelative(dy = -60f)
            // This segment closes the bottom side from (560,640) back to (400,640), the outer edge
            // of the lower bar.
            lineTo(x = 400f, y = 640f)
            verticalLineToRelative(dy = 60f)
            quadToRelative(dx1 = 0f, dy1 = 58f, dx2 = -41f, dy2 = 99f)
            reflectiveQuadToRelative(dx1 = -99f, dy1 = 41f)
            close()
            // This is the bottom-left eye, wound counter-clockwise so it becomes a hole. It is a
            // radius-60 circle around (260,700) with the quarter facing the centre squared off at
            // (320,640). That leaves an 80-unit ring (140 − 60).
            moveTo(x = 260f, y = 760f)
            quadToRelative(dx1 = 25f, dy1 = 0f, dx2 = 42.5f, dy2 = -17.5f)
            reflectiveQuadTo(x1 = 320f, y1 = 700f)
            verticalLineToRelative(dy = -60f)
            horizontalLineToRelative(dx = -60f)
            quadToRelative(dx1 = -25f, dy1 = 0f, dx2 = -42.5f, dy2 = 17.5f)
            reflectiveQuadTo(x1 = 200f, y1 = 700f)
            quadToRelative(dx1 = 0f, dy1 = 25f, dx2 = 17.5f, dy2 = 42.5f)
            reflectiveQuadTo(x1 = 260f, y1 = 760f)
            close()
            // The bottom-right eye has the same shape mirrored, with its squared corner at
            // (640,640).
            moveTo(x = 700f, y = 760f)
            quadToRelative(dx1 = 25f, dy1 = 0f, dx2 = 42.5f, dy2 = -17.5f)
            reflectiveQuadTo(x1 = 760f, y1 = 700f)
            quadToRelative(dx1 = 0f, dy1 = -25f, dx2 = -17.5f, dy2 = -42.5f)
            reflectiveQuadTo(x1 = 700f, y1 = 640f)
            horizontalLineToRelative(dx = -60f)
            verticalLineToRelative(dy = 60f)
            quadToRelative(dx1 = 0f, dy1 = 25f, dx2 = 17.5f, dy2 = 42.5f)
            reflectiveQuadTo(x1 = 700f, y1 = 760f)
            close()
            // The central square spans 400..560 on both axes and is also a hole. The bars around
            // it are therefore 80 units wide, for example x 320..400.
            moveTo(x = 400f, y = 560f)
            horizontalLineToRelative(dx = 160f)
            verticalLineToRelative(dy = -160f)
            lineTo(x = 400f, y = 400f)
            verticalLineToRelative(dy = 160f)
            close()
            // The top-left eye has its squared corner at (320,320).
            moveTo(x = 260f, y = 320f)
            horizontalLineToRelative(dx = 60f)
            verticalLineToRelative(dy = -60f)
            quadToRelative(dx1 = 0f, dy1 = -25f, dx2 = -17.5f, dy2 = -42.5f)
            reflectiveQuadTo(x1 = 260f, y1 = 200f)
            quadToRelative(dx1 = -25f, dy1 = 0f, dx2 = -42.5f, dy2 = 17.5f)
            reflectiveQuadTo(x1 = 200f, y1 = 260f)
            quadToRelative(dx1 = 0f, dy1 = 25f, dx2 = 17.5f, dy2 = 42.5f)
            reflectiveQuadTo(x1 = 260f, y1 = 320f)
            close()
            // The top-right eye starts at its squared corner (640,320) rather than on the curve.
            // It still winds counter-clockwise like the other eyes, so it cuts a hole.
            moveTo(x = 640f, y = 320f)
            horizontalLineToRelative(dx = 60f)
            quadToRelative(dx1 = 25f, dy1 = 0f, dx2 = 42.5f, dy2 = -17.5f)
            reflectiveQuadTo(x1 = 760f, y1 = 260f)
            quadToRelative(dx1 = 0f, dy1 = -25f, dx2 = -17.5f, dy2 = -42.5f)
            reflectiveQuadTo(x1 = 700f, y1 = 200f)
            quadToRelative(dx1 = -25f, dy1 = 0f, dx2 = -42.5f, dy2 = 17.5f)
            reflectiveQuadTo(x1 = 640f, y1 = 260f)
            verticalLineToRelative(dy = 60f)
            close()
        }
    }.build()
}

/**
 * Every read returns the shared lazy instance.
 */
val Icons.KeyboardCommandKey: ImageVector
    get() = keyboardCommandKeyDelegate
