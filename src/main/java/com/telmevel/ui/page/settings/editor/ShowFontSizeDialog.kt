/*
 * Opens the font size dialog by setting its shared Compose visibility flag to true.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.runtime.MutableState

internal class ShowFontSizeDialog(
    private val showFontSizeDialog: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        showFontSizeDialog.value = true
    }
}
