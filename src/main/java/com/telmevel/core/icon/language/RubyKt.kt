/*
 * Builds a 24×24 black-filled vector image from one path and exposes it as an extension property
 * on KlyxIcons.Language, caching it in a file-private field after the first read. The path holds
 * an outer outline running from the top-right corner to the left edge and back, plus a separate
 * closed loop of four curves.
 */
package com.telmevel.core.icon.language

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.telmevel.core.icon.KlyxIcons

/**
 * Null until the getter's first read; only the getter writes it.
 */
private var _Ruby: ImageVector? = null

public val KlyxIcons.Language.Ruby: ImageVector
    get() {
        if (_Ruby != null) {
            return _Ruby!!
        }
        // The 24dp default size equals the 24-unit viewport, so one unit is 1dp at default size.
        _Ruby = ImageVector.Builder(
            name = "Ruby",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // The outline starts at (20.156,0.083) and returns there before close:
                // lineTo(20.159,0.073) followed by a relative step of (-0.003,+0.01) lands exactly
                // on this start point.
                moveTo(20.156f, 0.083f)
                curveToRelative(3.033f, 0.525f, 3.893f, 2.598f, 3.829f, 4.77f)
                lineTo(24.0f, 4.822f)
                lineTo(22.635f, 22.71f)
                lineTo(4.89f, 23.926f)
                // Steps 0.016 right from (4.89,23.926) to (4.906,23.926), where the absolute curve
                // begins that ends at (0,19.139) on the left edge.
                horizontalLineToRelative(0.016f)
                curveTo(3.433f, 23.864f, 0.15f, 23.729f, 0.0f, 19.139f)
                lineToRelative(1.645f, -3.0f)
                lineToRelative(2.819f, 6.586f)
                lineToRelative(0.503f, 1.172f)
                lineToRelative(2.805f, -9.144f)
                lineToRelative(-0.03f, 0.007f)
                lineToRelative(0.016f, -0.03f)
                lineToRelative(9.255f, 2.956f)
                lineToRelative(-1.396f, -5.431f)
                lineToRelative(-0.99f, -3.9f)
                lineToRelative(8.82f, -0.569f)
                lineToRelative(-0.615f, -0.51f)
                lineTo(16.5f, 2.114f)
                lineTo(20.159f, 0.073f)
                lineToRelative(-0.003f, 0.01f)
                close()
                moveTo(0.0f, 19.089f)
                close()
                // Loop end points trace (5.13,5.073) → (15.052,1.233) → (11.379,10.869) →
                // (1.515,14.826) → (5.127,5.076), and the small line before close steps
                // (0.003,-0.003) back to the start.
                moveTo(5.13f, 5.073f)
                curveToRelative(3.561f, -3.533f, 8.157f, -5.621f, 9.922f, -3.84f)
                curveToRelative(1.762f, 1.777f, -0.105f, 6.105f, -3.673f, 9.636f)
                curveToRelative(-3.563f, 3.532f, -8.103f, 5.734f, -9.864f, 3.957f)
                curveToRelative(-1.766f, -1.777f, 0.045f, -6.217f, 3.612f, -9.75f)
                lineToRelative(0.003f, -0.003f)
                close()
            }
        }.build()

        return _Ruby!!
    }
