/*
 * Settings row whose switch mirrors EditorSettings.showVirtualKeys and sends clicks to a
 * ShowVirtualKeysHandler bound to that settings object.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.keyboardAlt

/**
 * Because it is a LazyItemScope extension, it can only be emitted from within a lazy list item's
 * content.
 */
@Composable
fun LazyItemScope.ShowVirtualKeysPreference(settings: EditorSettings) {
    PreferenceSwitch(
        title = "Show virtual keys",
        description = "Show virtual keys (e.g. Tab, Brackets) above the keyboard",
        icon = Icons.keyboardAlt,
        isChecked = settings.showVirtualKeys,
        onClick = remember(settings) { ShowVirtualKeysHandler(settings) }
    )
}
