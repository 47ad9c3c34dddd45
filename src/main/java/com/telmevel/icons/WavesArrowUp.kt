package com.telmevel.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * An arrow pointing up over two wave bands, 80 units thick, based at y 640 and 800.
 */
private val wavesArrowUpDelegate: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // 960-unit viewport on 24dp, as the other symbols of this package.
    ImageVector.Builder(
        name = "WavesArrowUp",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(x = 480f, y = 80f)
            lineTo(x = 680f, y = 280f)
            horizontalLineTo(x = 520f)
            verticalLineTo(y = 480f)
            horizontalLineTo(x = 440f)
            verticalLineTo(y = 280f)
            horizontalLineTo(x = 280f)
            close()
            // Each band: the upper edge waves left to right, the lower edge follows it 80 units
            // lower on the way back.
            for (top in listOf(560f, 720f)) {
                moveTo(x = 80f, y = top)
                quadTo(x1 = 180f, y1 = top - 80f, x2 = 280f, y2 = top)
                reflectiveQuadTo(x1 = 480f, y1 = top)
                reflectiveQuadTo(x1 = 680f, y1 = top)
                reflectiveQuadTo(x1 = 880f, y1 = top)
                verticalLineTo(y = top + 80f)
                quadTo(x1 = 780f, y1 = top + 160f, x2 = 680f, y2 = top + 80f)
                reflectiveQuadTo(x1 = 480f, y1 = top + 80f)
                reflectiveQuadTo(x1 = 280f, y1 = top + 80f)
                reflectiveQuadTo(x1 = 80f, y1 = top + 80f)
                close()
            }
        }
    }.build()
}

val Icons.WavesArrowUp: ImageVector
    get() = wavesArrowUpDelegate
