/*
 * Settings row whose switch mirrors EditorSettings.disallowSuggestions and sends clicks to a
 * DisableKeyboardSuggestionHandler bound to that settings object.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.keyboardMusic

/**
 * It needs a LazyItemScope receiver, so it is called from inside a lazy list item.
 */
@Composable
fun LazyItemScope.DisableKeyboardSuggestionPreference(settings: EditorSettings) {
    // isChecked is read at composition time, and the handler is remembered per settings instance
    // and rebuilt only when another EditorSettings is passed.
    PreferenceSwitch(
        title = "Disable keyboard suggestion",
        description = "Disallow suggestions from keyboard forcibly.\nThis may not be always good for all IMEs, as keyboards' strategy varies.\nNote: this will cause input connection to be negative and forcibly reject composing texts by restarting inputs.",
        icon = Icons.keyboardMusic,
        isChecked = settings.disallowSuggestions,
        onClick = remember(settings) { DisableKeyboardSuggestionHandler(settings) }
    )
}
