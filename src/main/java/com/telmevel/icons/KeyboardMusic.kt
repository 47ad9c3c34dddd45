package com.telmevel.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A piano keyboard: a 60-unit frame, four white keys parted by thin lines and three black keys over the partings.
 */
private val keyboardMusicDelegate: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // 960-unit viewport on 24dp, as the other symbols of this package.
    ImageVector.Builder(
        name = "KeyboardMusic",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        // The frame: the even-odd rule leaves the inner rectangle empty.
        path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
            moveTo(x = 80f, y = 200f)
            horizontalLineTo(x = 880f)
            verticalLineTo(y = 760f)
            horizontalLineTo(x = 80f)
            close()
            moveTo(x = 140f, y = 260f)
            horizontalLineTo(x = 820f)
            verticalLineTo(y = 700f)
            horizontalLineTo(x = 140f)
            close()
        }
        path(fill = SolidColor(Color.Black)) {
            // Partings at x 310, 480 and 650, each under a black key 80 wide and 260 high.
            for (x in listOf(310f, 480f, 650f)) {
                moveTo(x = x - 10f, y = 260f)
                horizontalLineTo(x = x + 10f)
                verticalLineTo(y = 700f)
                horizontalLineTo(x = x - 10f)
                close()
                moveTo(x = x - 40f, y = 260f)
                horizontalLineTo(x = x + 40f)
                verticalLineTo(y = 520f)
                horizontalLineTo(x = x - 40f)
                close()
            }
        }
    }.build()
}

val Icons.keyboardMusic: ImageVector
    get() = keyboardMusicDelegate
