/*
 * Builds the app's Material 3 theme from the current tonal palettes, darkening it for high
 * contrast in dark mode. It then provides fixed color roles and a default text style, and wraps
 * the content in MaterialTheme.
 */
package com.telmevel.ui.theme

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MotionScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextDirection
import com.telmevel.core.LocalFixedColorRoles
import com.telmevel.core.theme.Contrast
import com.telmevel.core.theme.FixedColorRoles
import com.telmevel.core.theme.LocalContrast
import com.telmevel.core.theme.LocalIsDarkMode
import com.kyant.monet.LocalTonalPalettes
import com.kyant.monet.dynamicColorScheme

/**
 * The Klyx app's theme composable function.
 */
@Composable
fun KlyxTheme(
    darkTheme: Boolean = LocalIsDarkMode.current,
    isHighContrastModeEnabled: Boolean = LocalContrast.current == Contrast.High,
    content: @Composable () -> Unit
) {
    // The flag passed is "is light", hence the negation; var because the high-contrast branch
    // replaces the scheme.
    var colorScheme = dynamicColorScheme(!darkTheme)

    // High contrast in dark mode: black backgrounds and shifted surface containers
    if (isHighContrastModeEnabled && darkTheme) {
        // Every argument reads the original scheme, so High and Highest both take the old Low, and
        // Low takes the old container.
        colorScheme = colorScheme.copy(
            background = Color.Black,
            surface = Color.Black,
            surfaceContainerHigh = colorScheme.surfaceContainerLow,
            surfaceContainerHighest = colorScheme.surfaceContainerLow,
            surfaceContainerLow = colorScheme.surfaceContainer,
            surfaceContainerLowest = colorScheme.surfaceContainerLowest,
            surfaceDim = Color.Black,
        )
    }

    // Copying the inherited style keeps its other attributes, and all text below gets paragraph
    // line breaking and direction taken from content.
    val textStyle = LocalTextStyle.current.copy(
        lineBreak = LineBreak.Paragraph, textDirection = TextDirection.Content
    )

    // Fixed roles come from the same palettes the color scheme is built from.
    CompositionLocalProvider(
        LocalFixedColorRoles provides FixedColorRoles.fromTonalPalettes(LocalTonalPalettes.current),
        LocalTextStyle provides textStyle
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            motionScheme = MotionScheme.expressive(),
            shapes = Shapes,
            typography = Typography,
            content = content
        )
    }
}
