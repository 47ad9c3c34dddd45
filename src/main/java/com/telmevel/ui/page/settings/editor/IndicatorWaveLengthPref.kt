/*
 * Draws a plain preference row for the problem-indicator wave length. The row holds only the
 * shared dialog-visibility flag, which IndicatorWaveLengthDialogToggle turns into the row's tap
 * handler.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telmevel.core.ui.component.PreferenceItem
import com.telmevel.icons.Icons
import com.telmevel.icons.Waves

class IndicatorWaveLengthPref(
    private val showIndicatorWaveLengthDialog: MutableState<Boolean>
) {
    /**
     * Must be invoked within a lazy list item scope, which the context parameter enforces at
     * compile time.
     */
    context(_: LazyItemScope)
    @Composable
    operator fun invoke() {
        PreferenceItem(
            title = "Indicator wave length",
            description = "Wave length of problem indicators.",
            icon = Icons.Waves,
            onClick = remember(showIndicatorWaveLengthDialog) {
                // Cached by remember and keyed on the state object, so this is not rebuilt on
                // every recomposition.
                IndicatorWaveLengthDialogToggle(showIndicatorWaveLengthDialog)
            }
        )
    }
}
