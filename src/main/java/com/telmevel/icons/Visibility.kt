/*
 * Builds, on first read, a filled icon of a lens-shaped outline band around a ring, both centred
 * on (480,460). Every contour goes into one PathBuilder whose nodes become a single path, and the
 * lazy delegate caches the built ImageVector.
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
public val Icons.Visibility: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    val builder = ImageVector.Builder(
        name = "Visibility",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    )
    val brush = SolidColor(Color(0xFFE3E3E3))
    val defaultStrokeLineCap = DefaultStrokeLineCap
    val defaultStrokeLineJoin = DefaultStrokeLineJoin
    val defaultFillType = DefaultFillType
    val builder1 = PathBuilder()
    // Outer ring circle, radius 180, reaching x 300 and 660 and y 280 and 640. Each reflective
    // step mirrors the previous control about the current point: control (660,535) about (660,460)
    // gives (660,385) on the way to (607.5,332.5).
    builder1.moveTo(x = 607.5f, y = 587.5f)
    builder1.quadTo(x1 = 660f, y1 = 535f, x2 = 660f, y2 = 460f)
    builder1.reflectiveQuadToRelative(dx1 = -52.5f, dy1 = -127.5f)
    builder1.quadTo(x1 = 555f, y1 = 280f, x2 = 480f, y2 = 280f)
    builder1.reflectiveQuadToRelative(dx1 = -127.5f, dy1 = 52.5f)
    builder1.quadTo(x1 = 300f, y1 = 385f, x2 = 300f, y2 = 460f)
    builder1.reflectiveQuadToRelative(dx1 = 52.5f, dy1 = 127.5f)
    builder1.quadTo(x1 = 405f, y1 = 640f, x2 = 480f, y2 = 640f)
    builder1.reflectiveQuadToRelative(dx1 = 127.5f, dy1 = -52.5f)
    builder1.close()
    // Inner ring circle, radius 108, traced in the opposite turn to the circle above.
    builder1.moveTo(x = 403.5f, y = 536.5f)
    builder1.quadTo(x1 = 372f, y1 = 505f, x2 = 372f, y2 = 460f)
    builder1.reflectiveQuadToRelative(dx1 = 31.5f, dy1 = -76.5f)
    builder1.quadTo(x1 = 435f, y1 = 352f, x2 = 480f, y2 = 352f)
    builder1.reflectiveQuadToRelative(dx1 = 76.5f, dy1 = 31.5f)
    builder1.quadTo(x1 = 588f, y1 = 415f, x2 = 588f, y2 = 460f)
    builder1.reflectiveQuadToRelative(dx1 = -31.5f, dy1 = 76.5f)
    builder1.quadTo(x1 = 525f, y1 = 568f, x2 = 480f, y2 = 568f)
    builder1.reflectiveQuadToRelative(dx1 = -76.5f, dy1 = -31.5f)
    builder1.close()
    // Outer lens spans x 40–920 and y 160–760.
    builder1.moveTo(x = 214f, y = 678.5f)
    builder1.quadTo(x1 = 94f, y1 = 597f, x2 = 40f, y2 = 460f)
    builder1.quadToRelative(dx1 = 54f, dy1 = -137f, dx2 = 174f, dy2 = -218.5f)
    builder1.reflectiveQuadTo(x1 = 480f, y1 = 160f)
    builder1.quadToRelative(dx1 = 146f, dy1 = 0f, dx2 = 266f, dy2 = 81.5f)
    builder1.reflectiveQuadTo(x1 = 920f, y1 = 460f)
    builder1.quadToRelative(dx1 = -54f, dy1 = 137f, dx2 = -174f, dy2 = 218.5f)
    builder1.reflectiveQuadTo(x1 = 480f, y1 = 760f)
    builder1.quadToRelative(dx1 = -146f, dy1 = 0f, dx2 = -266f, dy2 = -81.5f)
    builder1.close()
    builder1.moveTo(x = 480f, y = 460f)
    builder1.close()
    // Inner lens spans x 128–832 and y 240–680. The outer lens and inner circle turn one way, the
    // inner lens and outer circle the other, so under the default non-zero fill the winding counts
    // run 1, 0, -1, 0 from the outside in: the lens band and the ring paint, while the gap between
    // them and the centre stay empty.
    builder1.moveTo(x = 687.5f, y = 620.5f)
    builder1.quadTo(x1 = 782f, y1 = 561f, x2 = 832f, y2 = 460f)
    builder1.quadToRelative(dx1 = -50f, dy1 = -101f, dx2 = -144.5f, dy2 = -160.5f)
    builder1.reflectiveQuadTo(x1 = 480f, y1 = 240f)
    builder1.quadToRelative(dx1 = -113f, dy1 = 0f, dx2 = -207.5f, dy2 = 59.5f)
    builder1.reflectiveQuadTo(x1 = 128f, y1 = 460f)
    builder1.quadToRelative(dx1 = 50f, dy1 = 101f, dx2 = 144.5f, dy2 = 160.5f)
    builder1.reflectiveQuadTo(x1 = 480f, y1 = 680f)
    builder1.quadToRelative(dx1 = 113f, dy1 = 0f, dx2 = 207.5f, dy2 = -59.5f)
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
