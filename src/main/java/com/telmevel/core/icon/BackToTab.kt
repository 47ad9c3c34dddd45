package com.telmevel.core.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A window frame with an arrow pointing down-left into it. Built on first read and kept.
 */
private val backToTabDelegate: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // 960-unit viewport on 24dp, like the symbols in com.telmevel.icons.
    ImageVector.Builder(
        name = "BackToTab",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        // Frame 80 units thick: the even-odd rule leaves the inner rectangle empty.
        path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
            moveTo(x = 80f, y = 160f)
            horizontalLineTo(x = 880f)
            verticalLineTo(y = 800f)
            horizontalLineTo(x = 80f)
            close()
            moveTo(x = 160f, y = 240f)
            horizontalLineTo(x = 800f)
            verticalLineTo(y = 720f)
            horizontalLineTo(x = 160f)
            close()
        }
        // Arrow shaft from the upper right down to the head's corner at (360, 640).
        path(fill = SolidColor(Color.Black)) {
            moveTo(x = 652f, y = 292f)
            lineTo(x = 708f, y = 348f)
            lineTo(x = 448f, y = 608f)
            lineTo(x = 392f, y = 552f)
            close()
        }
        // Arrow head: an L whose corner points down-left.
        path(fill = SolidColor(Color.Black)) {
            moveTo(x = 360f, y = 400f)
            horizontalLineTo(x = 440f)
            verticalLineTo(y = 560f)
            horizontalLineTo(x = 600f)
            verticalLineTo(y = 640f)
            horizontalLineTo(x = 360f)
            close()
        }
    }.build()
}

val KlyxIcons.backToTab: ImageVector
    get() = backToTabDelegate
