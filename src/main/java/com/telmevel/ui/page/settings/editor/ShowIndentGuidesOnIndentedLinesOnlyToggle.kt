/*
 * Turns a switch's checked value into a showIndentGuidesOnIndentedLinesOnly change, sent to
 * SettingsManager with the editor settings captured at construction.
 */
package com.telmevel.ui.page.settings.editor

import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.SettingsManager

private class ShowIndentGuidesOnIndentedLinesOnlyToggle(
    private val editorSettings: EditorSettings,
) : (Boolean) -> Unit {
    override operator fun invoke(checked: Boolean) {
        SettingsManager.updateSettings(
            ShowIndentGuidesOnIndentedLinesOnlyUpdate(
                current = editorSettings,
                checked = checked,
            )
        )
    }
}
