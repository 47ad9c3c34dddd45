package com.telmevel.ui.page.settings.editor

import androidx.compose.runtime.MutableState

internal class IndicatorWaveAmplitudeDialogToggle(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Each call inverts the flag, so one instance both opens and closes the dialog.
        showIndicatorWaveAmplitudeDialog = !showIndicatorWaveAmplitudeDialog
    }

    /**
     * Accessors go straight to state.value, so the owner of the state sees each flip.
     */
    private var showIndicatorWaveAmplitudeDialog
        get() = state.value
        set(value) {
            state.value = value
        }
}
