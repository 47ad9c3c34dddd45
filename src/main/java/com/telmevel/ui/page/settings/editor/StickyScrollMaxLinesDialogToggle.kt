/*
 * Each call flips the shared Compose boolean state, so repeated calls alternate between true and
 * false.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.runtime.MutableState

internal class StickyScrollMaxLinesDialogToggle(private val state: MutableState<Boolean>) :
    (() -> Unit) {
    override fun invoke() {
        state.value = !state.value
    }
}
