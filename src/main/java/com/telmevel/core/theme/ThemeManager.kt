package com.telmevel.core.theme

/**
 * A theme the user can pick by name in the theme selector (stored as the settings' theme).
 */
data class Theme(val name: String)

/**
 * The themes the app offers. The app ships one, the theme of KlyxTheme.
 */
object ThemeManager {
    val availableThemes: List<Theme> = listOf(Theme("Klyx"))
}
