/*
 * Builds an (AppSettings) -> AppSettings update that stores a copy of the editor settings with
 * flingFriction set to value.
 */
package com.telmevel.ui.page.settings.editor

import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.KlyxSettings
import com.telmevel.core.settings.StatusBarSettings
import com.telmevel.core.settings.TerminalSettings

class UpdateEditorFloatSettingThree(
    private val current: KlyxSettings,
    private val value: Float,
) : (AppSettings) -> AppSettings {
    /**
     * current must be an EditorSettings, or the cast throws. With value 0.5f, the copy matches the
     * EditorSettings branch and replaces it.editorSettings.
     */
    override fun invoke(it: AppSettings) = when (
        val newSettings: KlyxSettings = (current as EditorSettings).copy(flingFriction = value)
    ) {
        is AppSettings -> newSettings
        is EditorSettings -> it.copy(editorSettings = newSettings)
        is StatusBarSettings -> it.copy(statusBarSettings = newSettings)
        is TerminalSettings -> it.copy(terminalSettings = newSettings)
    }
}
