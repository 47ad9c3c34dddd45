package com.telmevel.ui.page.settings.editor

import androidx.compose.runtime.MutableState

internal class IndicatorWaveLengthDialogToggle(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Flips the shared flag, so opening and closing use this same callback.
        showIndicatorWaveLengthDialog = !showIndicatorWaveLengthDialog
    }

    /**
     * Accessors go straight to state.value, so the owner of the state sees each flip.
     */
    private var showIndicatorWaveLengthDialog
        get() = state.value
        set(value) {
            state.value = value
        }
}
