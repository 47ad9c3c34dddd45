/*
 * Builds a 24 dp, black-filled, down-pointing chevron on a 960-unit viewport. It keeps the result
 * in a file-level cache so that later reads of Icons.KeyboardArrowDown return the same instance.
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
 * The cache is null until the getter's first read, is set there, and is never cleared afterwards.
 */
private var keyboardArrowDownCache: ImageVector? = null

val Icons.KeyboardArrowDown: ImageVector
    get() {
        // A filled cache skips the builder. Otherwise the image is built, stored, and then
        // returned by the last line.
        if (keyboardArrowDownCache != null) {
            return keyboardArrowDownCache!!
        }
        keyboardArrowDownCache = ImageVector.Builder(
            name = "KeyboardArrowDown",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 960f,
            viewportHeight = 960f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The path runs from the tip (480,616) out along the left arm to (240,376) and
                // (296,320), then to the notch (480,504). It continues along the right arm through
                // (664,320) and (720,376) and back to the tip. The 112-unit gap between tip and
                // notch sets the arm thickness.
                moveTo(x = 480f, y = 616f)
                lineTo(x = 240f, y = 376f)
                lineToRelative(dx = 56f, dy = -56f)
                lineToRelative(dx = 184f, dy = 184f)
                lineToRelative(dx = 184f, dy = -184f)
                lineToRelative(dx = 56f, dy = 56f)
                lineToRelative(dx = -240f, dy = 240f)
                close()
            }
        }.build()

        // The non-null assertion reads the value that was just stored above.
        return keyboardArrowDownCache!!
    }
