package com.telmevel

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * The app's top-level destinations. Every route is serializable, so the back stack survives
 * process death; MainActivity registers each of them for saving.
 */
@Serializable
sealed interface Route : NavKey {
    @Serializable
    data object Main : Route

    @Serializable
    data object Terminal : Route

    @Serializable
    data object Settings : Route

    @Serializable
    data object TerminalSettings : Route

    @Serializable
    data object Test : Route

    @Serializable
    data object Extension : Route

    /**
     * Opens the extension stored at [filePath], for editing when [edit] is true, else read-only.
     */
    @Serializable
    data class EditOrViewExtension(val filePath: String, val edit: Boolean) : Route
}

/**
 * The pages under the settings root.
 */
@Serializable
sealed interface SettingsRoute : NavKey {
    @Serializable
    data object General : SettingsRoute

    @Serializable
    data object Appearance : SettingsRoute

    @Serializable
    data object DarkTheme : SettingsRoute

    @Serializable
    data object Editor : SettingsRoute

    @Serializable
    data object About : SettingsRoute
}
