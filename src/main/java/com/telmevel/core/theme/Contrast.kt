package com.telmevel.core.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Contrast of the colour scheme; High gives black backgrounds in dark mode. Stored in the settings.
 */
enum class Contrast {
    Normal,
    High,
}

/**
 * The contrast in effect; Normal where nothing provides one.
 */
val LocalContrast: ProvidableCompositionLocal<Contrast> = compositionLocalOf { Contrast.Normal }

/**
 * Whether dark colours are in effect; light where nothing provides a value.
 */
val LocalIsDarkMode: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

// The same locals under the spelling that the settings pages use (own JVM names: the getters would
// clash with those above).
@get:JvmName("localContrastAlias")
val localContrast: ProvidableCompositionLocal<Contrast> get() = LocalContrast
@get:JvmName("localIsDarkModeAlias")
val localIsDarkMode: ProvidableCompositionLocal<Boolean> get() = LocalIsDarkMode
