package com.telmevel.core.settings

import androidx.compose.runtime.staticCompositionLocalOf
import com.telmevel.core.theme.Appearance
import com.telmevel.core.theme.Contrast
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a settings file may leave any of them out.
 */
@Serializable
data class AppSettings(
    val editor: EditorSettings = EditorSettings(),
    val statusBar: StatusBarSettings = StatusBarSettings,
    val terminal: TerminalSettings = TerminalSettings(),
    val fontScale: Float = 1f,
    val appearance: Appearance = Appearance.System,
    val contrast: Contrast = Contrast.Normal,
    val theme: String? = null,
    val showFps: Boolean = false,
    // Colours from the device wallpaper instead of the app's own seed colour.
    val dynamicColor: Boolean = false,
    // The experimental editor written in Compose instead of the default one.
    val useComposeEditor: Boolean = false,
) : KlyxSettings

@Serializable
data object StatusBarSettings : KlyxSettings

/**
 * Falls back to the settings loaded at the time it is read where no value is provided.
 */
val LocalAppSettings = staticCompositionLocalOf { SettingsManager.settings.value }

@get:JvmName("getLocalAppSettingsAlias")
val localAppSettings get() = LocalAppSettings
