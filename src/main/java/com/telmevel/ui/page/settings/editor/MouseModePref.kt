package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telmevel.core.ui.component.PreferenceItem
import com.telmevel.icons.Icons
import com.telmevel.icons.Mouse

class MouseModePref(
    private val showMouseModeDialog: MutableState<Boolean>
) {
    context(_: LazyItemScope)
    @Composable
    operator fun invoke() {
        // The handler from MouseModeDialogToggle is cached by remember against
        // showMouseModeDialog, so recomposition reuses it instead of calling MouseModeDialogToggle
        // again.
        PreferenceItem(
            title = "Mouse Mode",
            description = "When to enable mouse mode. This affects editor windows and selection handles.",
            icon = Icons.Mouse,
            onClick = remember(showMouseModeDialog) { MouseModeDialogToggle(showMouseModeDialog) }
        )
    }
}
