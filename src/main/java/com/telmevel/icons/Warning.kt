/*
 * Builds, on first read, a filled triangular outline holding a vertical bar above a round dot.
 * Every contour goes into one PathBuilder whose nodes become a single path, cached by the lazy
 * delegate.
 */
package com.telmevel.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * NONE adds no locking, so first reads must not race across threads.
 */
public val Icons.Warning: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    val builder = ImageVector.Builder(
        name = "Warning",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    )
    val brush = SolidColor(Color.Black)
    val defaultStrokeLineCap = DefaultStrokeLineCap
    val defaultStrokeLineJoin = DefaultStrokeLineJoin
    val defaultFillType = DefaultFillType
    val builder1 = PathBuilder()
    // A path starts at (0,0), so this relative move lands on (40,840); the outer triangle peaks at
    // (480,80).
    builder1.moveToRelative(dx = 40f, dy = 840f)
    builder1.lineToRelative(dx = 440f, dy = -760f)
    builder1.lineToRelative(dx = 440f, dy = 760f)
    builder1.lineTo(x = 40f, y = 840f)
    builder1.close()
    // Inner triangle, apex (480,240), turns opposite to the outer one, so the default non-zero
    // fill cancels it to a hole.
    builder1.moveTo(x = 178f, y = 760f)
    builder1.horizontalLineToRelative(dx = 604f)
    builder1.lineTo(x = 480f, y = 240f)
    builder1.lineTo(x = 178f, y = 760f)
    builder1.close()
    // Dot of radius 40 at (480,680). It and the bar turn like the inner triangle, so their winding
    // count is -1, which non-zero filling still paints.
    builder1.moveTo(x = 480f, y = 720f)
    builder1.quadToRelative(dx1 = 17f, dy1 = 0f, dx2 = 28.5f, dy2 = -11.5f)
    builder1.reflectiveQuadTo(x1 = 520f, y1 = 680f)
    builder1.quadToRelative(dx1 = 0f, dy1 = -17f, dx2 = -11.5f, dy2 = -28.5f)
    builder1.reflectiveQuadTo(x1 = 480f, y1 = 640f)
    builder1.quadToRelative(dx1 = -17f, dy1 = 0f, dx2 = -28.5f, dy2 = 11.5f)
    builder1.reflectiveQuadTo(x1 = 440f, y1 = 680f)
    builder1.quadToRelative(dx1 = 0f, dy1 = 17f, dx2 = 11.5f, dy2 = 28.5f)
    builder1.reflectiveQuadTo(x1 = 480f, y1 = 720f)
    builder1.close()
    // Bar spans x 440–520 and y 400–600, 40 units above the dot.
    builder1.moveTo(x = 440f, y = 600f)
    builder1.horizontalLineToRelative(dx = 80f)
    builder1.verticalLineToRelative(dy = -200f)
    builder1.horizontalLineToRelative(dx = -80f)
    builder1.verticalLineToRelative(dy = 200f)
    builder1.close()
    builder1.moveTo(x = 480f, y = 500f)
    builder1.close()
    builder.addPath(
        pathData = builder1.nodes,
        pathFillType = defaultFillType,
        name = "",
        fill = brush,
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = defaultStrokeLineCap,
        strokeLineJoin = defaultStrokeLineJoin,
        strokeLineMiter = 4.0f
    )
    builder.build()
}
