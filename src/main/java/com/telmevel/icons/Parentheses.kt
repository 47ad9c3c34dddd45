package com.telmevel.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A pair of round brackets: two curved bands, 80 units thick at mid-height.
 */
private val parenthesesDelegate: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // 960-unit viewport on 24dp, as the other symbols of this package.
    ImageVector.Builder(
        name = "Parentheses",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            // Outer curve down the left side, then the inner curve back up.
            moveTo(x = 380f, y = 100f)
            quadTo(x1 = 140f, y1 = 480f, x2 = 380f, y2 = 860f)
            lineTo(x = 440f, y = 820f)
            quadTo(x1 = 240f, y1 = 480f, x2 = 440f, y2 = 140f)
            close()
            moveTo(x = 580f, y = 100f)
            quadTo(x1 = 820f, y1 = 480f, x2 = 580f, y2 = 860f)
            lineTo(x = 520f, y = 820f)
            quadTo(x1 = 720f, y1 = 480f, x2 = 520f, y2 = 140f)
            close()
        }
    }.build()
}

val Icons.parentheses: ImageVector
    get() = parenthesesDelegate
