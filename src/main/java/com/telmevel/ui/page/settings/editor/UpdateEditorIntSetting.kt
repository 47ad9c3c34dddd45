/*
 * Builds an (AppSettings) -> AppSettings update that stores a copy of the editor settings with
 * editorScrollDecayRate set to value.
 */
package com.telmevel.ui.page.settings.editor

import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.KlyxSettings
import com.telmevel.core.settings.StatusBarSettings
import com.telmevel.core.settings.TerminalSettings

class UpdateEditorIntSetting(
    private val current: KlyxSettings,
    private val value: Int
) : (AppSettings) -> AppSettings {
    /**
     * current must be an EditorSettings, or the cast throws. With value 3, the copy matches the
     * EditorSettings branch and replaces it.editorSettings.
     */
    override fun invoke(it: AppSettings) = when (
        val newSettings: KlyxSettings = (current as EditorSettings).copy(editorScrollDecayRate = value)
    ) {
        is AppSettings -> newSettings
        is EditorSettings -> it.copy(editorSettings = newSettings)
        is StatusBarSettings -> it.copy(statusBarSettings = newSettings)
        is TerminalSettings -> it.copy(terminalSettings = newSettings)
    }
}
