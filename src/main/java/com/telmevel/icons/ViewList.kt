/*
 * Builds, on first read, a filled icon of three list rows, each a short block on the left and a
 * long bar on the right, cut out of a rounded frame. All contours go into one PathBuilder, its
 * nodes become a single filled path, and the lazy delegate caches the built ImageVector.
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
 * LazyThreadSafetyMode.NONE adds no locking, so first reads must not race across threads.
 */
public val Icons.ViewList: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // The 960-unit viewport maps onto 24 dp, so one dp spans 40 path units.
    val builder = ImageVector.Builder(
        name = "ViewList",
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
    // Rows span y 613–720, 427–534 and 240–347; blocks span x 160–280 and bars x 360–800. Each
    // rectangle runs right, up, left, then down, turning opposite to the frame traced below.
    builder1.moveTo(x = 360f, y = 720f)
    builder1.horizontalLineToRelative(dx = 440f)
    builder1.verticalLineToRelative(dy = -107f)
    builder1.lineTo(x = 360f, y = 613f)
    builder1.verticalLineToRelative(dy = 107f)
    builder1.close()
    builder1.moveTo(x = 160f, y = 347f)
    builder1.horizontalLineToRelative(dx = 120f)
    builder1.verticalLineToRelative(dy = -107f)
    builder1.lineTo(x = 160f, y = 240f)
    builder1.verticalLineToRelative(dy = 107f)
    builder1.close()
    builder1.moveTo(x = 160f, y = 534f)
    builder1.horizontalLineToRelative(dx = 120f)
    builder1.verticalLineToRelative(dy = -107f)
    builder1.lineTo(x = 160f, y = 427f)
    builder1.verticalLineToRelative(dy = 107f)
    builder1.close()
    builder1.moveTo(x = 160f, y = 720f)
    builder1.horizontalLineToRelative(dx = 120f)
    builder1.verticalLineToRelative(dy = -107f)
    builder1.lineTo(x = 160f, y = 613f)
    builder1.verticalLineToRelative(dy = 107f)
    builder1.close()
    builder1.moveTo(x = 360f, y = 534f)
    builder1.horizontalLineToRelative(dx = 440f)
    builder1.verticalLineToRelative(dy = -107f)
    builder1.lineTo(x = 360f, y = 427f)
    builder1.verticalLineToRelative(dy = 107f)
    builder1.close()
    builder1.moveTo(x = 360f, y = 347f)
    builder1.horizontalLineToRelative(dx = 440f)
    builder1.verticalLineToRelative(dy = -107f)
    builder1.lineTo(x = 360f, y = 240f)
    builder1.verticalLineToRelative(dy = 107f)
    builder1.close()
    // The frame spans x 80–880 and y 160–800. Under the default non-zero fill, its opposite
    // winding cancels inside each rectangle, so those become holes; reversing one rectangle would
    // fill it in.
    builder1.moveTo(x = 160f, y = 800f)
    // Corner example: the control (127,800) is mirrored about (103.5,776.5) to (80,753), and the
    // curve ends at (80,720), rounding an 80-unit corner.
    builder1.quadToRelative(dx1 = -33f, dy1 = 0f, dx2 = -56.5f, dy2 = -23.5f)
    builder1.reflectiveQuadTo(x1 = 80f, y1 = 720f)
    builder1.verticalLineToRelative(dy = -480f)
    builder1.quadToRelative(dx1 = 0f, dy1 = -33f, dx2 = 23.5f, dy2 = -56.5f)
    builder1.reflectiveQuadTo(x1 = 160f, y1 = 160f)
    builder1.horizontalLineToRelative(dx = 640f)
    builder1.quadToRelative(dx1 = 33f, dy1 = 0f, dx2 = 56.5f, dy2 = 23.5f)
    builder1.reflectiveQuadTo(x1 = 880f, y1 = 240f)
    builder1.verticalLineToRelative(dy = 480f)
    builder1.quadToRelative(dx1 = 0f, dy1 = 33f, dx2 = -23.5f, dy2 = 56.5f)
    builder1.reflectiveQuadTo(x1 = 800f, y1 = 800f)
    builder1.lineTo(x = 160f, y = 800f)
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
