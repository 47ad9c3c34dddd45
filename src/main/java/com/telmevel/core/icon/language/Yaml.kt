/*
 * Builds a 24 by 24 dp black vector icon once and caches it in a file-private variable that the
 * getter returns on later reads. The single filled path holds five subpaths: a Y shape and an A
 * shape with a triangular counter along the top, and an M shape and an L shape along the bottom.
 * The triangle is traced opposite to its enclosing A outline, so the default nonzero fill leaves
 * it as a hole.
 */
package com.telmevel.core.icon.language

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.telmevel.core.icon.KlyxIcons

/**
 * Lazy getter: it builds the vector only while _Yaml is null and otherwise returns the stored
 * instance.
 */
val KlyxIcons.Language.Yaml: ImageVector
    get() {
        if (_Yaml != null) {
            return _Yaml!!
        }
        _Yaml = ImageVector.Builder(
            name = "Yaml",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // One black fill is shared by every subpath; the stroke settings do nothing because
            // stroke is null.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Relative to the path origin, so this starts the Y outline at (0, 0.97). The stem
                // runs from y 7.423 down to 7.423 + 4.09 = 11.513, and the stem is 2.638 wide.
                moveToRelative(0.0f, 0.97f)
                lineToRelative(4.111f, 6.453f)
                verticalLineToRelative(4.09f)
                horizontalLineToRelative(2.638f)
                verticalLineToRelative(-4.09f)
                lineTo(11.053f, 0.969f)
                lineTo(8.214f, 0.969f)
                lineTo(5.58f, 5.125f)
                lineTo(2.965f, 0.969f)
                close()
                // Outer outline of the A, from its apex at about x 12.1 to 14.3 down to the
                // baseline y 11.538, with the crossbar notch at y 9.193.
                moveTo(12.093f, 0.994f)
                lineTo(7.623f, 11.538f)
                horizontalLineToRelative(2.114f)
                lineToRelative(0.97f, -2.345f)
                horizontalLineToRelative(4.775f)
                lineToRelative(0.804f, 2.345f)
                horizontalLineToRelative(2.26f)
                lineTo(14.255f, 0.994f)
                close()
                // Triangle from (13.226, 3.219) to (14.689, 7.089) to (11.593, 7.089). It runs
                // clockwise on screen against the A's counterclockwise outline, which makes it a
                // transparent counter.
                moveTo(13.226f, 3.219f)
                lineTo(14.689f, 7.089f)
                horizontalLineToRelative(-3.096f)
                close()
                // L shape: a vertical bar from x 16.286 to 18.546 and a foot along the bottom that
                // reaches x 24.
                moveTo(16.286f, 12.694f)
                verticalLineToRelative(10.29f)
                lineTo(24.0f, 22.984f)
                verticalLineToRelative(-2.199f)
                horizontalLineToRelative(-5.454f)
                verticalLineToRelative(-8.091f)
                close()
                // M shape spanning x 4.111 to 14.921 and y 12.696 to about 23.03, with the middle
                // V dipping to y 17.37.
                moveTo(4.111f, 12.696f)
                verticalLineToRelative(10.335f)
                horizontalLineToRelative(2.217f)
                verticalLineToRelative(-7.129f)
                lineToRelative(2.32f, 4.792f)
                horizontalLineToRelative(1.746f)
                lineToRelative(2.4f, -4.96f)
                verticalLineToRelative(7.295f)
                horizontalLineToRelative(2.127f)
                lineTo(14.921f, 12.696f)
                horizontalLineToRelative(-2.904f)
                lineTo(9.44f, 17.37f)
                lineToRelative(-2.455f, -4.674f)
                close()
            }
        }.build()

        return _Yaml!!
    }

/**
 * Backing cache for the Yaml getter; it is null until the first read builds the icon.
 */
private var _Yaml: ImageVector? = null
