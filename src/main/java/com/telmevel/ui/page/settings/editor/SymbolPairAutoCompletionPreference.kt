/*
 * Settings row whose switch mirrors EditorSettings.symbolPairAutoCompletion and sends clicks to a
 * SymbolPairAutoCompletionHandler bound to that settings object.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.parentheses

@Composable
fun LazyItemScope.SymbolPairAutoCompletionPreference(settings: EditorSettings) {
    // Keyed on settings, remember keeps the handler across recompositions and replaces it only
    // when the settings argument changes.
    PreferenceSwitch(
        title = "Symbol pair auto completion",
        description = "Control whether auto-completes for symbol pairs.\nSuch as automatically adding a ')' when '(' is entered",
        icon = Icons.parentheses,
        isChecked = settings.symbolPairAutoCompletion,
        onClick = remember(settings) { SymbolPairAutoCompletionHandler(settings) }
    )
}
