/*
 * A Boolean callback: each call copies the captured EditorSettings with ensureFinalNewlineOnSave
 * set and submits it through SettingsManager.
 */
package com.telmevel.ui.page.settings.editor

import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.KlyxSettings
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.settings.StatusBarSettings
import com.telmevel.core.settings.TerminalSettings

// Stores the toggled editor flag into the matching section of the app settings.
internal class EnsureFinalNewlineOnSaveSwitch(val settings: EditorSettings) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The other editor fields come from the snapshot given to the constructor, not from
        // it.editor.
        SettingsManager.updateSettings {
            // Example: checked = false gives a copy with ensureFinalNewlineOnSave false; being an
            // EditorSettings, it replaces the editor field.
            when (val updated: KlyxSettings =
                settings.copy(ensureFinalNewlineOnSave = checked)) {
                is AppSettings -> updated
                is EditorSettings -> it.copy(editor = updated)
                is StatusBarSettings -> it.copy(statusBar = updated)
                is TerminalSettings -> it.copy(terminal = updated)
            }
        }
    }
}
