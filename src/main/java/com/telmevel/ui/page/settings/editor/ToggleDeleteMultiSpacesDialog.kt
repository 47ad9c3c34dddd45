/*
 * Flips the shared delete multi spaces dialog flag on each call, so true becomes false and false
 * becomes true.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.runtime.MutableState

private class ToggleDeleteMultiSpacesDialog(
    private val showDeleteMultiSpacesDialog: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        showDeleteMultiSpacesDialog.value = !showDeleteMultiSpacesDialog.value
    }
}
