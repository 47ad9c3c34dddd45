/*
 * Builds a 24 dp, black-filled, up-pointing chevron on a 960-unit viewport. It is created on the
 * first read of Icons.KeyboardArrowUp and reused afterwards.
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
private val keyboardArrowUpDelegate: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    ImageVector.Builder(
        name = "KeyboardArrowUp",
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
            // The path starts at the notch (480,432) and goes down-left to (296,616) and
            // (240,560). It rises to the apex (480,320), drops to (720,560) and (664,616), and
            // returns. Apex and notch are 112 units apart.
            moveTo(x = 480f, y = 432f)
            lineTo(x = 296f, y = 616f)
            lineToRelative(dx = -56f, dy = -56f)
            lineToRelative(dx = 240f, dy = -240f)
            lineToRelative(dx = 240f, dy = 240f)
            lineToRelative(dx = -56f, dy = 56f)
            lineToRelative(dx = -184f, dy = -184f)
            close()
        }
    }.build()
}

/**
 * Every read returns the shared lazy instance.
 */
val Icons.KeyboardArrowUp: ImageVector
    get() = keyboardArrowUpDelegate
