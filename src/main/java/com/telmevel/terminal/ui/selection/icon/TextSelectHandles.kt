/*
 * Defines the two selection handle icons as vector images, each built on first access and then
 * reused. Both use a 132 by 66 unit viewport drawn at 48 by 24 dp, keeping the same two-to-one
 * ratio. Each fills one closed path with a single solid colour.
 */
package com.telmevel.terminal.ui.selection.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val textSelectHandleLeft: ImageVector by lazy {
    // The builder arguments are the name, the default width and height, and then the viewport
    // width and height; the path coordinates below are in viewport units.
    ImageVector.Builder("TextSelectHandleLeft", 48.dp, 24.dp, 132f, 66f).apply {
        path(fill = SolidColor(Color(0xFF2196F3))) {
            moveTo(52.3f, 1.6f)
            curveToRelative(-5.7f, 2.1f, -12.9f, 8.6f, -16.0f, 14.8f)
            curveToRelative(-2.2f, 4.1f, -2.8f, 6.9f, -3.1f, 14.3f)
            curveToRelative(-0.6f, 12.6f, 1.3f, 17.8f, 9.3f, 25.8f)
            curveToRelative(8.0f, 8.0f, 13.2f, 9.9f, 25.8f, 9.3f)
            curveToRelative(11.1f, -0.5f, 17.3f, -3.2f, 23.5f, -10.3f)
            curveToRelative(6.5f, -7.4f, 7.2f, -10.8f, 7.2f, -34.7f)
            lineToRelative(0.0f, -20.8f)
            lineToRelative(-21.2f, 0.1f)
            curveToRelative(-16.1f, -0.0f, -22.3f, 0.4f, -25.5f, 1.5f)
            close()
        }
    }.build()
}

val textSelectHandleRight: ImageVector by lazy {
    // This has the same size, viewport and fill as the left handle; only the name and the path
    // differ.
    ImageVector.Builder("TextSelectHandleRight", 48.dp, 24.dp, 132f, 66f).apply {
        path(fill = SolidColor(Color(0xFF2196F3))) {
            moveTo(33.0f, 20.8f)
            curveToRelative(0.0f, 23.9f, 0.7f, 27.3f, 7.2f, 34.7f)
            curveToRelative(6.2f, 7.1f, 12.4f, 9.8f, 23.5f, 10.3f)
            curveToRelative(12.6f, 0.6f, 17.8f, -1.3f, 25.8f, -9.3f)
            curveToRelative(8.0f, -8.0f, 9.9f, -13.2f, 9.3f, -25.8f)
            curveToRelative(-0.5f, -11.1f, -3.2f, -17.3f, -10.3f, -23.5f)
            curveToRelative(-7.4f, -6.5f, -10.8f, -7.2f, -34.7f, -7.2f)
            lineToRelative(-20.8f, -0.0f)
            lineToRelative(0.0f, 20.8f)
            close()
        }
    }.build()
}
