package com.telmevel.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Two square brackets, 80 units thick, from y 160 to 800.
 */
private val bracketsDelegate: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // 960-unit viewport on 24dp, as the other symbols of this package.
    ImageVector.Builder(
        name = "Brackets",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(x = 200f, y = 160f)
            horizontalLineTo(x = 400f)
            verticalLineTo(y = 240f)
            horizontalLineTo(x = 280f)
            verticalLineTo(y = 720f)
            horizontalLineTo(x = 400f)
            verticalLineTo(y = 800f)
            horizontalLineTo(x = 200f)
            close()
            // The right bracket mirrors the left one about x 480.
            moveTo(x = 760f, y = 160f)
            horizontalLineTo(x = 560f)
            verticalLineTo(y = 240f)
            horizontalLineTo(x = 680f)
            verticalLineTo(y = 720f)
            horizontalLineTo(x = 560f)
            verticalLineTo(y = 800f)
            horizontalLineTo(x = 760f)
            close()
        }
    }.build()
}

val Icons.Brackets: ImageVector
    get() = bracketsDelegate
