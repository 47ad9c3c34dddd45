package com.telmevel.ui.page.settings.editor

import androidx.compose.runtime.MutableState

internal class IndicatorWaveWidthDialogToggle(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Each call inverts the flag, so one instance both opens and closes the dialog.
        showIndicatorWaveWidthDialog = !showIndicatorWaveWidthDialog
    }

    /**
     * No backing field, so the state passed in holds the only copy of the flag.
     */
    private var showIndicatorWaveWidthDialog
        get() = state.value
        set(value) {
            state.value = value
        }
}
