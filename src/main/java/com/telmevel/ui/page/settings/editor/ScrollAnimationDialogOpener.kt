/*
 * Toggles the shared dialog flag on every call; an open dialog closes on the next call.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.runtime.MutableState

internal class ScrollAnimationDialogOpener(
    private val showDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialogState.value = !showDialogState.value
    }
}
