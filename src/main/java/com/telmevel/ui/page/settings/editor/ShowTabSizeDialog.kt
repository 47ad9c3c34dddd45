/*
 * Opens the tab size dialog by setting its shared Compose visibility flag to true.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.runtime.MutableState

internal class ShowTabSizeDialog(
    private val showTabSizeDialog: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        showTabSizeDialog.value = true
    }
}
