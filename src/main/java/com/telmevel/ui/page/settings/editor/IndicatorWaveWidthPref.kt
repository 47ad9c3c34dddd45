/*
 * Draws a plain preference row for the problem-indicator wave width. The row stores only the
 * shared dialog-visibility flag and passes it to IndicatorWaveWidthDialogToggle to build its tap
 * handler.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telmevel.core.ui.component.PreferenceItem
import com.telmevel.icons.Icons
import com.telmevel.icons.Water

class IndicatorWaveWidthPref(
    private val showIndicatorWaveWidthDialog: MutableState<Boolean>
) {
    /**
     * Only callable with a LazyItemScope in context, so it belongs inside a lazy list item.
     */
    context(_: LazyItemScope)
    @Composable
    operator fun invoke() {
        PreferenceItem(
            title = "Indicator wave width",
            description = "Wave width of problem indicators.",
            icon = Icons.Water,
            onClick = remember(showIndicatorWaveWidthDialog) {
                // Built once per distinct state object; later recompositions reuse the remembered
                // handler instead of calling the toggle again.
                IndicatorWaveWidthDialogToggle(showIndicatorWaveWidthDialog)
            }
        )
    }
}
