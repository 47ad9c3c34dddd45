/*
 * Builds, on first read, a filled icon of three wavy horizontal bands stacked 160 units apart.
 * Each band's top edge is a chain of quadratic curves, and its bottom edge runs back along nearly
 * the same crests and troughs 80 units lower, so every band is about 80 units thick. All contours
 * share one PathBuilder whose nodes become a single path, cached by the lazy delegate.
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
public val Icons.Water: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // At 24 dp over a 960-unit viewport, each 80-unit band draws 2 dp thick.
    val builder = ImageVector.Builder(
        name = "Water",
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
    // Bottom band: the left edge rises from y 720 to 640. The top wave then crests at y 600 over x
    // 214, 480 and 746 and dips to 640 at x 346 and 614 before reaching (880,640).
    builder1.moveTo(x = 80f, y = 720f)
    builder1.verticalLineToRelative(dy = -80f)
    // Worked step: control (118,640) and end (136.5,620). The reflective step mirrors the control
    // to (155,600) and ends at (214,600), so the curve meets the crest level.
    builder1.quadToRelative(dx1 = 38f, dy1 = 0f, dx2 = 56.5f, dy2 = -20f)
    builder1.reflectiveQuadToRelative(dx1 = 77.5f, dy1 = -20f)
    builder1.quadToRelative(dx1 = 59f, dy1 = 0f, dx2 = 77.5f, dy2 = 20f)
    builder1.reflectiveQuadToRelative(dx1 = 54.5f, dy1 = 20f)
    builder1.quadToRelative(dx1 = 38f, dy1 = 0f, dx2 = 56.5f, dy2 = -20f)
    builder1.reflectiveQuadToRelative(dx1 = 77.5f, dy1 = -20f)
    builder1.quadToRelative(dx1 = 57f, dy1 = 0f, dx2 = 77.5f, dy2 = 20f)
    builder1.reflectiveQuadToRelative(dx1 = 56.5f, dy1 = 20f)
    builder1.quadToRelative(dx1 = 38f, dy1 = 0f, dx2 = 55.5f, dy2 = -20f)
    builder1.reflectiveQuadToRelative(dx1 = 76.5f, dy1 = -20f)
    builder1.quadToRelative(dx1 = 59f, dy1 = 0f, dx2 = 77.5f, dy2 = 20f)
    builder1.reflectiveQuadToRelative(dx1 = 56.5f, dy1 = 20f)
    // The right edge drops 80 units. The return wave then crests at y 680 and dips to 720, the top
    // wave moved 80 units down, and closes back at (80,720).
    builder1.verticalLineToRelative(dy = 80f)
    builder1.quadToRelative(dx1 = -57f, dy1 = 0f, dx2 = -77.5f, dy2 = -20f)
    builder1.reflectiveQuadTo(x1 = 746f, y1 = 680f)
    builder1.quadToRelative(dx1 = -36f, dy1 = 0f, dx2 = -54.5f, dy2 = 20f)
    builder1.reflectiveQuadTo(x1 = 614f, y1 = 720f)
    builder1.quadToRelative(dx1 = -57f, dy1 = 0f, dx2 = -77.5f, dy2 = -20f)
    builder1.reflectiveQuadTo(x1 = 480f, y1 = 680f)
    builder1.quadToRelative(dx1 = -38f, dy1 = 0f, dx2 = -56.5f, dy2 = 20f)
    builder1.reflectiveQuadTo(x1 = 346f, y1 = 720f)
    builder1.quadToRelative(dx1 = -59f, dy1 = 0f, dx2 = -76.5f, dy2 = -20f)
    builder1.reflectiveQuadTo(x1 = 214f, y1 = 680f)
    builder1.quadToRelative(dx1 = -38f, dy1 = 0f, dx2 = -56.5f, dy2 = 20f)
    builder1.reflectiveQuadTo(x1 = 80f, y1 = 720f)
    builder1.close()
    // Middle band, built the same way 160 units higher: its ends sit at y 560 and 480, and it
    // crests at y 440 on top and 520 underneath. An 80-unit gap from the band below means no
    // contour overlaps another, so winding direction does not change which areas fill.
    builder1.moveTo(x = 80f, y = 560f)
    builder1.verticalLineToRelative(dy = -80f)
    builder1.quadToRelative(dx1 = 38f, dy1 = 0f, dx2 = 56.5f, dy2 = -20f)
    builder1.reflectiveQuadToRelative(dx1 = 77.5f, dy1 = -20f)
    builder1.quadToRelative(dx1 = 57f, dy1 = 0f, dx2 = 76.5f, dy2 = 20f)
    builder1.reflectiveQuadToRelative(dx1 = 55.5f, dy1 = 20f)
    builder1.quadToRelative(dx1 = 38f, dy1 = 0f, dx2 = 56.5f, dy2 = -20f)
    builder1.reflectiveQuadToRelative(dx1 = 77.5f, dy1 = -20f)
    builder1.quadToRelative(dx1 = 57f, dy1 = 0f, dx2 = 77f, dy2 = 20f)
    builder1.reflectiveQuadToRelative(dx1 = 55f, dy1 = 20f)
    builder1.quadToRelative(dx1 = 38f, dy1 = 0f, dx2 = 56.5f, dy2 = -20f)
    builder1.reflectiveQuadToRelative(dx1 = 77.5f, dy1 = -20f)
    builder1.quadToRelative(dx1 = 57f, dy1 = 0f, dx2 = 77.5f, dy2 = 20f)
    builder1.reflectiveQuadToRelative(dx1 = 56.5f, dy1 = 20f)
    builder1.verticalLineToRelative(dy = 80f)
    builder1.quadToRelative(dx1 = -59f, dy1 = 0f, dx2 = -78.5f, dy2 = -20f)
    builder1.reflectiveQuadTo(x1 = 746f, y1 = 520f)
    builder1.quadToRelative(dx1 = -36f, dy1 = 0f, dx2 = -54.5f, dy2 = 20f)
    builder1.reflectiveQuadTo(x1 = 614f, y1 = 560f)
    builder1.quadToRelative(dx1 = -57f, dy1 = 0f, dx2 = -77.5f, dy2 = -20f)
    builder1.reflectiveQuadTo(x1 = 480f, y1 = 520f)
    builder1.quadToRelative(dx1 = -38f, dy1 = 0f, dx2 = -55.5f, dy2 = 20f)
    builder1.reflectiveQuadTo(x1 = 348f, y1 = 560f)
    builder1.quadToRelative(dx1 = -59f, dy1 = 0f, dx2 = -78.5f, dy2 = -20f)
    builder1.reflectiveQuadTo(x1 = 214f, y1 = 520f)
    builder1.quadToRelative(dx1 = -36f, dy1 = 0f, dx2 = -56.5f, dy2 = 20f)
    builder1.reflectiveQuadTo(x1 = 80f, y1 = 560f)
    builder1.close()
    // Top band repeats the middle band's offsets 160 units higher: its ends sit at y 400 and 320,
    // and it crests at y 280 and 360.
    builder1.moveTo(x = 80f, y = 400f)
    builder1.verticalLineToRelative(dy = -80f)
    builder1.quadToRelative(dx1 = 38f, dy1 = 0f, dx2 = 56.5f, dy2 = -20f)
    builder1.reflectiveQuadToRelative(dx1 = 77.5f, dy1 = -20f)
    builder1.quadToRelative(dx1 = 57f, dy1 = 0f, dx2 = 76.5f, dy2 = 20f)
    builder1.reflectiveQuadToRelative(dx1 = 55.5f, dy1 = 20f)
    builder1.quadToRelative(dx1 = 38f, dy1 = 0f, dx2 = 56.5f, dy2 = -20f)
    builder1.reflectiveQuadToRelative(dx1 = 77.5f, dy1 = -20f)
    builder1.quadToRelative(dx1 = 57f, dy1 = 0f, dx2 = 77f, dy2 = 20f)
    builder1.reflectiveQuadToRelative(dx1 = 55f, dy1 = 20f)
    builder1.quadToRelative(dx1 = 38f, dy1 = 0f, dx2 = 56.5f, dy2 = -20f)
    builder1.reflectiveQuadToRelative(dx1 = 77.5f, dy1 = -20f)
    builder1.quadToRelative(dx1 = 57f, dy1 = 0f, dx2 = 77.5f, dy2 = 20f)
    builder1.reflectiveQuadToRelative(dx1 = 56.5f, dy1 = 20f)
    builder1.verticalLineToRelative(dy = 80f)
    builder1.quadToRelative(dx1 = -59f, dy1 = 0f, dx2 = -78.5f, dy2 = -20f)
    builder1.reflectiveQuadTo(x1 = 746f, y1 = 360f)
    builder1.quadToRelative(dx1 = -36f, dy1 = 0f, dx2 = -54.5f, dy2 = 20f)
    builder1.reflectiveQuadTo(x1 = 614f, y1 = 400f)
    builder1.quadToRelative(dx1 = -57f, dy1 = 0f, dx2 = -77.5f, dy2 = -20f)
    builder1.reflectiveQuadTo(x1 = 480f, y1 = 360f)
    builder1.quadToRelative(dx1 = -38f, dy1 = 0f, dx2 = -55.5f, dy2 = 20f)
    builder1.reflectiveQuadTo(x1 = 348f, y1 = 400f)
    builder1.quadToRelative(dx1 = -59f, dy1 = 0f, dx2 = -78.5f, dy2 = -20f)
    builder1.reflectiveQuadTo(x1 = 214f, y1 = 360f)
    builder1.quadToRelative(dx1 = -36f, dy1 = 0f, dx2 = -56.5f, dy2 = 20f)
    builder1.reflectiveQuadTo(x1 = 80f, y1 = 400f)
    builder1.close()
    // One addPath call means all three bands share one fill and cannot be styled separately.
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
    // The built vector is the lazy block's last expression, so it becomes the cached property
    // value.
    builder.build()
}
