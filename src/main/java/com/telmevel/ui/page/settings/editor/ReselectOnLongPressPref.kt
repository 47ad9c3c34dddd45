/*
 * Renders a switch row for whether a long press replaces an existing selection. It is checked from
 * settings.reselectOnLongPress, and reselectOnLongPressChanged builds its click handler.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.touch

@Composable
fun LazyItemScope.ReselectOnLongPressPref(settings: EditorSettings) {
    val icon = Icons.touch
    // The description has a newline between its two sentences. The handler is remembered per
    // settings instance, so it is recreated only when a different EditorSettings object is passed
    // in.
    PreferenceSwitch(
        title = "Reselect on long press",
        description = "Select words even if some texts are already selected when the editor is long-pressed.\n" +
                "If enabled, new text under the new long-press will be selected. Otherwise, the old text is kept selected.",
        icon = icon,
        isChecked = settings.reselectOnLongPress,
        onClick = remember(settings) { reselectOnLongPressChanged(settings) }
    )
}
