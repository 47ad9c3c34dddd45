package com.telmevel.ui.page.settings.editor

import androidx.compose.runtime.MutableState

internal class MouseModeDialogToggle(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Each call inverts the flag, so one instance both opens and closes the dialog.
        showMouseModeDialog = !showMouseModeDialog
    }

    /**
     * No backing field, so the state passed in holds the only copy of the flag.
     */
    private var showMouseModeDialog
        get() = state.value
        set(value) {
            state.value = value
        }
}
