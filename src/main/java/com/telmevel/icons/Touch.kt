package com.telmevel.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A touch: a dot of radius 110 inside a ring from radius 220 to 280, both centred at (480, 480).
 */
private val touchDelegate: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // 960-unit viewport on 24dp, as the other symbols of this package.
    ImageVector.Builder(
        name = "Touch",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        // Three circles under the even-odd rule: the ring and the dot fill, the gap between stays
        // empty.
        path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
            for (r in listOf(280f, 220f, 110f)) {
                moveTo(x = 480f - r, y = 480f)
                arcTo(r, r, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 480f + r, y1 = 480f)
                arcTo(r, r, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 480f - r, y1 = 480f)
                close()
            }
        }
    }.build()
}

val Icons.touch: ImageVector
    get() = touchDelegate
