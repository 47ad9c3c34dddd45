/*
 * Writes a switch's value into showIndentGuides and stores the changed editor copy through
 * SettingsManager.updateSettings.
 */
package com.telmevel.ui.page.settings.editor

import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.KlyxSettings
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.settings.StatusBarSettings
import com.telmevel.core.settings.TerminalSettings

private class ShowSettingToggle(
    private val editorSettings: EditorSettings,
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        SettingsManager.updateSettings {
            // Copies the EditorSettings captured at construction, not it.editor, so every other
            // editor field takes that snapshot's values.
            val settings: KlyxSettings = editorSettings.copy(showIndentGuides = show)
            // Copy keeps the EditorSettings type, so only the editor branch matches; the other
            // branches make the when exhaustive.
            when (settings) {
                is AppSettings -> settings
                is EditorSettings -> it.copy(editor = settings)
                is StatusBarSettings -> it.copy(statusBar = settings)
                is TerminalSettings -> it.copy(terminal = settings)
            }
        }
    }
}
