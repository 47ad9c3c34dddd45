package com.telmevel.ui.page.settings.editor

import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.KlyxSettings
import com.telmevel.core.settings.SettingsManager

/**
 * Keeps the editor settings it was built with; each switch change copies from that snapshot.
 */
private class EditorSettingToggle63(
    private val `$editorSettings`: EditorSettings,
) : (Boolean) -> Unit {
    override fun invoke(
        checked: Boolean,
    ) {
        val settings: KlyxSettings = `$editorSettings`
        SettingsManager.updateSettings(EditorSettingToggle63Update(settings, checked))
    }
}
