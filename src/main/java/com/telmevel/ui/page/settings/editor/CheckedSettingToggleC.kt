/*
 * Writes a switch's checked value into mouseWheelZoom and stores the changed editor copy through
 * SettingsManager.updateSettings.
 */
package com.telmevel.ui.page.settings.editor

import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.KlyxSettings
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.settings.StatusBarSettings
import com.telmevel.core.settings.TerminalSettings

private class CheckedSettingToggleC(
    private val editorSettings: EditorSettings,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        SettingsManager.updateSettings {
            // Starts from the construction-time EditorSettings, not it.editor, so other editor
            // fields are written back as held there.
            val settings: KlyxSettings = editorSettings.copy(mouseWheelZoom = checked)
            // The copy is always EditorSettings, so this resolves to it.copy(editor = settings);
            // other branches keep the when exhaustive.
            when (settings) {
                is AppSettings -> settings
                is EditorSettings -> it.copy(editor = settings)
                is StatusBarSettings -> it.copy(statusBar = settings)
                is TerminalSettings -> it.copy(terminal = settings)
            }
        }
    }
}
