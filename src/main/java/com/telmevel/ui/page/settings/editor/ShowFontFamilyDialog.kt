/*
 * Opens the font family dialog by setting its shared Compose visibility flag to true.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.runtime.MutableState

internal class ShowFontFamilyDialog(
    private val showFontFamilyDialog: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        showFontFamilyDialog.value = true
    }
}
