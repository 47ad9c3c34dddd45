/*
 * Builds a 24 dp, black-filled, right-pointing chevron on a 960-unit viewport. It is created on
 * the first read of Icons.KeyboardArrowRight and reused afterwards.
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
private val keyboardArrowRightDelegate: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    ImageVector.Builder(
        name = "KeyboardArrowRight",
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
            // The path starts at the notch (504,480) and climbs the back edge to (320,296) and
            // (376,240). It then runs out to the tip (616,480), down to (376,720) and (320,664),
            // and back. The tip sits 112 units right of the notch.
            moveTo(x = 504f, y = 480f)
            lineTo(x = 320f, y = 296f)
            lineToRelative(dx = 56f, dy = -56f)
            lineToRelative(dx = 240f, dy = 240f)
            lineToRelative(dx = -240f, dy = 240f)
            lineToRelative(dx = -56f, dy = -56f)
            lineToRelative(dx = 184f, dy = -184f)
            close()
        }
    }.build()
}

/**
 * Every read returns the shared lazy instance.
 */
val Icons.KeyboardArrowRight: ImageVector
    get() = keyboardArrowRightDelegate
