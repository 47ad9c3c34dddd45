/*
 * Renders KlyxTheme three times in one composition and records what an inner Probe sees in each:
 * light with high contrast, dark by argument, and dark with high contrast taken from
 * LocalIsDarkMode and LocalContrast. Probe stores MaterialTheme.colorScheme under its name and
 * copies LocalFixedColorRoles' primaryFixed, so the assertions run only after waitForIdle. The
 * high-contrast dark scheme is then compared with the plain dark one, role by role.
 */
package com.telmevel.ui.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.test.junit4.v2.createComposeRule
import com.telmevel.core.LocalFixedColorRoles
import com.telmevel.core.theme.Contrast
import com.telmevel.core.theme.LocalContrast
import com.telmevel.core.theme.LocalIsDarkMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KlyxThemeTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun highContrastBlackensOnlyTheDarkScheme() {
        // getValue below throws NoSuchElementException for a probe that never composed.
        val schemes = mutableMapOf<String, ColorScheme>()
        var fixedPrimary = Color.Unspecified

        @Composable
        fun Probe(name: String) {
            schemes[name] = MaterialTheme.colorScheme
            // Each probe overwrites this. Column composes its children in order, so the darkHigh
            // value is the one kept, and the last assertion compares it.
            fixedPrimary = LocalFixedColorRoles.current.primaryFixed
            Text(name)
        }
        compose.setContent {
            Column {
                KlyxTheme(darkTheme = false, isHighContrastModeEnabled = true) { Probe("lightHigh") }
                KlyxTheme(darkTheme = true) { Probe("dark") }
                // The defaults come from the locals.
                CompositionLocalProvider(LocalIsDarkMode provides true, LocalContrast provides Contrast.High) {
                    KlyxTheme { Probe("darkHigh") }
                }
            }
        }
        compose.waitForIdle()

        val light = schemes.getValue("lightHigh")
        val dark = schemes.getValue("dark")
        val high = schemes.getValue("darkHigh")
        // Light high contrast keeps a near-white background (luminance above 0.9), while plain
        // dark sits below 0.05.
        assertTrue(light.background.luminance() > 0.9f && dark.background.luminance() < 0.05f)
        assertTrue(light.primary.luminance() < light.onPrimary.luminance())
        for (black in listOf(high.background, high.surface, high.surfaceDim)) assertEquals(Color.Black, black)
        // Containers shift down one step: High and Highest both take plain dark's Low, and Low
        // takes plain dark's middle container.
        assertEquals(dark.surfaceContainerLow, high.surfaceContainerHigh)
        assertEquals(dark.surfaceContainerLow, high.surfaceContainerHighest)
        assertEquals(dark.surfaceContainer, high.surfaceContainerLow)
        assertEquals(dark.primary, high.primary)
        assertEquals(high.primaryFixed, fixedPrimary)
    }
}
