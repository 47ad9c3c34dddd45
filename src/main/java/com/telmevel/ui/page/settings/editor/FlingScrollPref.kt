/*
 * Renders a switch row whose checked state is read from settings.scrollFling. Its click handler is
 * built by flingScrollChanged.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.keyboardDoubleArrowUp

@Composable
fun LazyItemScope.FlingScrollPref(settings: EditorSettings) {
    val icon = Icons.keyboardDoubleArrowUp
    // The handler is remembered with settings as its key, so it is rebuilt only when a different
    // EditorSettings instance arrives.
    PreferenceSwitch(
        title = "Fling scroll",
        description = "Allow fling scroll",
        icon = icon,
        isChecked = settings.scrollFling,
        onClick = remember(settings) { flingScrollChanged(settings) }
    )
}
