/*
 * Renders a switch row for overscroll past the display bounds. Its checked state comes from
 * settings.overScrollEnabled, and overScrollChanged builds its click handler.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.scrollToBottomLine

@Composable
fun LazyItemScope.OverscrollPref(settings: EditorSettings) {
    val icon = Icons.scrollToBottomLine
    // remember keys the handler on the settings object, so recomposing with the same instance
    // keeps the same handler, and another instance builds a new one.
    PreferenceSwitch(
        title = "Overscroll",
        description = "Whether over scroll is permitted. When over scroll is enabled, the user will be " +
                "able to scroll out of displaying bounds if the user scroll fast enough.",
        icon = icon,
        isChecked = settings.overScrollEnabled,
        onClick = remember(settings) { overScrollChanged(settings) }
    )
}
