package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telmevel.core.ui.component.PreferenceItem
import com.telmevel.icons.Icons
import com.telmevel.icons.timelapse

@Composable
fun LazyItemScope.ScrollAnimationDurationPref(
    showScrollAnimationDurationDialog: MutableState<Boolean>
) {
    val icon = Icons.timelapse
    // This row shows no value and has no switch. A click passes the dialog flag to
    // ScrollAnimationDialogOpener. That handler is rebuilt only when a different state
    // object arrives.
    PreferenceItem(
        title = "Scroll animation duration",
        description = "Duration in milliseconds for smooth scrolling animations triggered by the editor.",
        icon = icon,
        onClick = remember(showScrollAnimationDurationDialog) {
            ScrollAnimationDialogOpener(showScrollAnimationDurationDialog)
        }
    )
}
