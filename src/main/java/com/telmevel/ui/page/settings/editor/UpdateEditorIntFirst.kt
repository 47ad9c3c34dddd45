/*
 * Settings transform: applied to an AppSettings, it returns a copy whose editor section is target
 * with fontSize set to value, so target's other editor fields replace those in the incoming
 * settings.
 */
package com.telmevel.ui.page.settings.editor

import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.KlyxSettings
import com.telmevel.core.settings.StatusBarSettings
import com.telmevel.core.settings.TerminalSettings

class UpdateEditorIntFirst(
    private val target: KlyxSettings,
    private val value: Int
) : (AppSettings) -> AppSettings {
    override fun invoke(it: AppSettings): AppSettings {
        // The cast throws ClassCastException for any non-editor target; otherwise only the
        // EditorSettings branch below can match.
        val updated: KlyxSettings = (target as EditorSettings).copy(fontSize = value)
        // Put the updated section back into the app settings
        return when (updated) {
            is AppSettings -> updated
            is EditorSettings -> it.copy(editorSettings = updated)
            is StatusBarSettings -> it.copy(statusBarSettings = updated)
            is TerminalSettings -> it.copy(terminalSettings = updated)
        }
    }
}
