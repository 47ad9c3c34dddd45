/*
 * Settings row whose switch mirrors EditorSettings.formatPastedText and sends clicks to a
 * FormatOnPasteHandler bound to that settings object.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.formatAlignLeft

@Composable
fun LazyItemScope.FormatOnPastePreference(settings: EditorSettings) {
    // Passing a different EditorSettings rebuilds the remembered handler, so the click handler
    // stays bound to the settings object this row displays.
    PreferenceSwitch(
        title = "Format on paste",
        description = "Format pasted text (when text is pasted by editor paste action.)",
        icon = Icons.formatAlignLeft,
        isChecked = settings.formatPastedText,
        onClick = remember(settings) { FormatOnPasteHandler(settings) }
    )
}
