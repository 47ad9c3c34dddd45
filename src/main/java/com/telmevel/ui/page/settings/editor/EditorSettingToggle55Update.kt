package com.telmevel.ui.page.settings.editor

import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.KlyxSettings
import com.telmevel.core.settings.StatusBarSettings
import com.telmevel.core.settings.TerminalSettings

// Copies the editor settings with the new value and stores the result in its slot of the app settings.
class EditorSettingToggle55Update(
    private val `$this$update`: KlyxSettings,
    private val `$checked`: Boolean,
) : (AppSettings) -> AppSettings {
    override fun invoke(
        it: AppSettings,
    ): AppSettings {
        // Built from the captured settings rather than the AppSettings passed in; a
        // non-EditorSettings value throws ClassCastException on the cast.
        val updated: KlyxSettings = (`$this$update` as EditorSettings)
            .copy(showCutCopyPasteIconInTextPanel = `$checked`)
        if (updated is AppSettings) {
            // An AppSettings result replaces the whole app settings rather than one slot.
            return updated
        } else if (updated is EditorSettings) {
            return it.copy(
                editorConfig = updated
            )
        } else if (updated is StatusBarSettings) {
            return it.copy(
                statusBarSettings = updated
            )
        } else if (updated is TerminalSettings) {
            return it.copy(
                terminalSettings = updated
            )
        } else {
            // Any other KlyxSettings type throws, so a new settings type needs its own branch
            // here.
            throw NoWhenBranchMatchedException()
        }
    }
}
