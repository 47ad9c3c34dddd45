/*
 * Settings row whose switch mirrors EditorSettings.autoIndent and sends clicks to an
 * AutoIndentHandler bound to that settings object.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.indent

@Composable
fun LazyItemScope.AutoIndentPreference(settings: EditorSettings) {
    // The handler is remembered per settings instance, so recompositions reuse it and only a
    // different EditorSettings creates a new one.
    PreferenceSwitch(
        title = "Auto indent",
        description = "Set whether auto indent should be executed when user enters a NEWLINE.\nEnabling this will automatically copy the leading spaces on this line to the new line.",
        icon = Icons.indent,
        isChecked = settings.autoIndent,
        onClick = remember(settings) { AutoIndentHandler(settings) }
    )
}
