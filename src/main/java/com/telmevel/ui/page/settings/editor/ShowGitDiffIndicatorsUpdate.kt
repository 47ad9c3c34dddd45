/*
 * Builds the function that sets showGitDiffIndicators, returning app settings whose editor section
 * is current copied with only that field changed.
 */
package com.telmevel.ui.page.settings.editor

import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.KlyxSettings
import com.telmevel.core.settings.StatusBarSettings
import com.telmevel.core.settings.TerminalSettings

/**
 * current must be an EditorSettings, else invoke throws ClassCastException; all its other fields
 * overwrite whatever the incoming editor section held.
 */
class ShowGitDiffIndicatorsUpdate(
    private val current: KlyxSettings,
    private val checked: Boolean,
) : (AppSettings) -> AppSettings {
    // Puts the updated section back into its slot of the app settings.
    override operator fun invoke(it: AppSettings) = when (val updated: KlyxSettings = (current as EditorSettings).copy(showGitDiffIndicators = checked)) {
        is AppSettings -> updated
        is EditorSettings -> it.copy(editor = updated)
        is StatusBarSettings -> it.copy(statusBar = updated)
        is TerminalSettings -> it.copy(terminal = updated)
    }
}
