/*
 * Renders three vector icons side by side at 96 dp on white under native graphics, then samples
 * each captured image at points given in the icons' 960-unit viewport. Each point is expected to
 * be inked where the shape is filled and left white in its holes and margins.
 */
package com.telmevel.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import com.telmevel.core.icon.KlyxIcons
import com.telmevel.core.icon.backToTab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawnIconsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun drawnSymbolsFillTheirShapesAndLeaveTheHolesEmpty() {
        val icons = listOf(Icons.touch, KlyxIcons.backToTab, Icons.keyboardMusic)
        compose.setContent {
            Row {
                for (icon in icons) {
                    // Each image is tagged with its icon's name, which the keys of expected must
                    // match.
                    Image(rememberVectorPainter(icon), null, Modifier.size(96.dp).background(androidx.compose.ui.graphics.Color.White).testTag(icon.name))
                }
            }
        }
        // Points in the 960-unit viewport, and whether they must be inked.
        val expected = mapOf(
            "Touch" to listOf(Triple(480, 480, true), Triple(480, 645, false), Triple(480, 730, true), Triple(100, 100, false)),
            "BackToTab" to listOf(Triple(120, 480, true), Triple(250, 300, false), Triple(550, 450, true)),
            "KeyboardMusic" to listOf(Triple(110, 480, true), Triple(220, 600, false), Triple(310, 400, true)),
        )
        for ((name, points) in expected) {
            val bitmap = compose.onNodeWithTag(name).captureToImage().asAndroidBitmap()
            for ((x, y, inked) in points) {
                // Scales viewport units to bitmap pixels, so 480 maps to width / 2 whatever the
                // capture's size.
                val pixel = bitmap.getPixel(x * bitmap.width / 960, y * bitmap.height / 960)
                // Ink counts as a red channel below 128, since the background is white.
                assertEquals("$name at ($x, $y)", inked, android.graphics.Color.red(pixel) < 128)
            }
        }
    }
}
