// Stand-in for the Material icon Icons.Outlined.SquareRounded, which the served material-icons-extended
// (1.7.8, the last release) does not have: a plain rounded square outline.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Outlined.SquareRounded: ImageVector
    get() = squareRounded ?: materialIcon(name = "Outlined.SquareRounded") {
        materialPath {
            // Outer rounded square 3..21, inner 5..19 cut out (even-odd), corners of radius 2.
            moveTo(5f, 3f)
            horizontalLineTo(19f)
            arcTo(2f, 2f, 0f, false, true, 21f, 5f)
            verticalLineTo(19f)
            arcTo(2f, 2f, 0f, false, true, 19f, 21f)
            horizontalLineTo(5f)
            arcTo(2f, 2f, 0f, false, true, 3f, 19f)
            verticalLineTo(5f)
            arcTo(2f, 2f, 0f, false, true, 5f, 3f)
            close()
            moveTo(5f, 5f)
            verticalLineTo(19f)
            horizontalLineTo(19f)
            verticalLineTo(5f)
            close()
        }
    }.also { squareRounded = it }

private var squareRounded: ImageVector? = null
