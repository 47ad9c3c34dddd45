package com.telmevel.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * An arrow pointing down onto a line: scroll to the bottom.
 */
private val scrollToBottomLineDelegate: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // 960-unit viewport on 24dp, as the other symbols of this package.
    ImageVector.Builder(
        name = "ScrollToBottomLine",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            // Shaft 80 wide, head from y 460 to its tip at 680.
            moveTo(x = 440f, y = 120f)
            horizontalLineTo(x = 520f)
            verticalLineTo(y = 460f)
            horizontalLineTo(x = 660f)
            lineTo(x = 480f, y = 680f)
            lineTo(x = 300f, y = 460f)
            horizontalLineTo(x = 440f)
            close()
            moveTo(x = 160f, y = 760f)
            horizontalLineTo(x = 800f)
            verticalLineTo(y = 840f)
            horizontalLineTo(x = 160f)
            close()
        }
    }.build()
}

val Icons.scrollToBottomLine: ImageVector
    get() = scrollToBottomLineDelegate
