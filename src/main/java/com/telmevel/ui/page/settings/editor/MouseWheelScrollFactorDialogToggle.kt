package com.telmevel.ui.page.settings.editor

import androidx.compose.runtime.MutableState

internal class MouseWheelScrollFactorDialogToggle(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Each call flips the shared flag, so two calls restore the dialog's visibility.
        showMouseWheelScrollFactorDialog = !showMouseWheelScrollFactorDialog
    }

    /**
     * No backing field, so reads and writes go straight to the shared state.
     */
    private var showMouseWheelScrollFactorDialog
        get() = state.value
        set(value) {
            state.value = value
        }
}
