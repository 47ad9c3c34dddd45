/*
 * Settings row whose switch mirrors EditorSettings.enhancedHomeAndEnd and sends clicks to an
 * EnhanceHomeAndEndHandler bound to that settings object.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.keyboardAlt

@Composable
fun LazyItemScope.EnhanceHomeAndEndPreference(settings: EditorSettings) {
    // It shares the keyboardAlt icon with the virtual keys row, and remember(settings) keeps one
    // handler per EditorSettings instance, so recompositions do not allocate a new click handler.
    PreferenceSwitch(
        title = "Enhance HOME and END",
        description = "Use enhanced function of home and end. When it is enabled, clicking home will place the selection to actually text start on the line if the selection is currently at the start of line. End works in similar way, too.",
        icon = Icons.keyboardAlt,
        isChecked = settings.enhancedHomeAndEnd,
        onClick = remember(settings) { EnhanceHomeAndEndHandler(settings) }
    )
}
