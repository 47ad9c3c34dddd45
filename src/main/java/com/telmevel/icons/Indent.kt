/*
 * Draws an increase-indent symbol as a 24dp vector on a 960-unit square viewport and publishes it
 * as Icons.indent. A lazy delegate builds the ImageVector on first read and hands back that same
 * instance afterwards, and with LazyThreadSafetyMode.NONE the build takes no lock.
 */
package com.telmevel.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Increase indent: full-width lines at top and bottom, three short lines on the right and a triangle pointing right.
 */
private val indentDelegate: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // 960-unit viewport on 24dp, as the other symbols of this package.
    ImageVector.Builder(
        name = "Indent",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            // Top bar: 720 wide and 80 high, leaving a 120-unit margin on the left, right and top.
            moveTo(x = 120f, y = 120f)
            horizontalLineTo(x = 840f)
            verticalLineTo(y = 200f)
            horizontalLineTo(x = 120f)
            close()
            // The short bars start at x 440 and repeat every 160 units, with tops at 280, 440 and
            // 600, so each is 80 high with an 80-unit gap.
            moveTo(x = 440f, y = 280f)
            horizontalLineTo(x = 840f)
            verticalLineTo(y = 360f)
            horizontalLineTo(x = 440f)
            close()
            moveTo(x = 440f, y = 440f)
            horizontalLineTo(x = 840f)
            verticalLineTo(y = 520f)
            horizontalLineTo(x = 440f)
            close()
            moveTo(x = 440f, y = 600f)
            horizontalLineTo(x = 840f)
            verticalLineTo(y = 680f)
            horizontalLineTo(x = 440f)
            close()
            moveTo(x = 120f, y = 760f)
            horizontalLineTo(x = 840f)
            verticalLineTo(y = 840f)
            horizontalLineTo(x = 120f)
            close()
            // The triangle has its base on x 120 from y 320 to 640 and its tip at (280, 480),
            // level with the centre of the middle short bar.
            moveTo(x = 120f, y = 320f)
            lineTo(x = 280f, y = 480f)
            lineTo(x = 120f, y = 640f)
            close()
        }
    }.build()
}

val Icons.indent: ImageVector
    get() = indentDelegate
