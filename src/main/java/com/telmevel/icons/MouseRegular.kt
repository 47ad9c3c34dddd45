package com.telmevel.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A computer mouse in outline: a capsule 60 units thick with the two buttons marked off at the top.
 */
private val mouseRegularDelegate: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // 960-unit viewport on 24dp, as the other symbols of this package.
    ImageVector.Builder(
        name = "MouseRegular",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
            // Outer capsule 240..720 wide, 80..880 high; the inner one is 60 units in.
            moveTo(x = 240f, y = 320f)
            arcTo(240f, 240f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 720f, y1 = 320f)
            verticalLineTo(y = 640f)
            arcTo(240f, 240f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 240f, y1 = 640f)
            close()
            moveTo(x = 300f, y = 320f)
            arcTo(180f, 180f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 660f, y1 = 320f)
            verticalLineTo(y = 640f)
            arcTo(180f, 180f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 300f, y1 = 640f)
            close()
        }
        path(fill = SolidColor(Color.Black)) {
            // The line under the buttons and the one between them.
            moveTo(x = 300f, y = 380f)
            horizontalLineTo(x = 660f)
            verticalLineTo(y = 420f)
            horizontalLineTo(x = 300f)
            close()
            moveTo(x = 460f, y = 140f)
            horizontalLineTo(x = 500f)
            verticalLineTo(y = 380f)
            horizontalLineTo(x = 460f)
            close()
        }
    }.build()
}

val Icons.mouseRegular: ImageVector
    get() = mouseRegularDelegate
