package com.telmevel.core.settings

/**
 * The settings and each of their sections; a section is stored back into its slot of AppSettings.
 */
sealed interface KlyxSettings

inline fun <T : KlyxSettings> T.update(crossinline block: T.() -> T) = SettingsManager.updateSettings {
    when (val updated: KlyxSettings = block()) {
        is AppSettings -> updated
        is EditorSettings -> it.copy(editor = updated)
        is StatusBarSettings -> it.copy(statusBar = updated)
        is TerminalSettings -> it.copy(terminal = updated)
    }
}
