package com.telmevel.ui.theme

import android.app.WallpaperManager
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.kyant.monet.LocalTonalPalettes
import com.kyant.monet.toTonalPalettes
import com.telmevel.core.settings.LocalAppSettings
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.theme.Appearance
import com.telmevel.core.theme.LocalContrast
import com.telmevel.core.theme.LocalIsDarkMode

/**
 * The root of every screen: provides the current settings and what follows from them (dark mode,
 * contrast, colours, text scale) and wraps the content in KlyxTheme, so a change of the settings
 * shows at once.
 */
@Composable
fun ProvideKlyxTheme(content: @Composable () -> Unit) {
    val settings by SettingsManager.settings.collectAsState()
    val isDarkMode = when (settings.appearance) {
        Appearance.System -> isSystemInDarkTheme()
        Appearance.Dark -> true
        Appearance.Light -> false
    }
    val density = LocalDensity.current
    val context = LocalContext.current
    // With dynamic colour on, the palettes come from the wallpaper's main colour where the system
    // tells it (a device without a wallpaper service, like the test host, tells none); otherwise
    // the app's own seed colour stays.
    val wallpaperPalettes = remember(settings.dynamicColor) {
        if (settings.dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            runCatching { WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM) }
                .getOrNull()?.primaryColor?.toArgb()?.let { Color(it).toTonalPalettes() }
        } else {
            null
        }
    }

    CompositionLocalProvider(
        LocalAppSettings provides settings,
        LocalIsDarkMode provides isDarkMode,
        LocalContrast provides settings.contrast,
        LocalDensity provides Density(density.density, density.fontScale * settings.fontScale),
        LocalTonalPalettes provides (wallpaperPalettes ?: LocalTonalPalettes.current),
    ) {
        KlyxTheme(content = content)
    }
}
