/*
 * Draws a plain preference row for the problem-indicator wave amplitude. The row keeps no value of
 * its own; it holds only the shared dialog-visibility flag and passes it to
 * IndicatorWaveAmplitudeDialogToggle to build the tap handler.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telmevel.core.ui.component.PreferenceItem
import com.telmevel.icons.Icons
import com.telmevel.icons.WavesArrowUp

class IndicatorWaveAmplitudePref(
    private val showIndicatorWaveAmplitudeDialog: MutableState<Boolean>
) {
    /**
     * The context parameter restricts calls to lazy list item scopes.
     */
    context(_: LazyItemScope)
    @Composable
    operator fun invoke() {
        PreferenceItem(
            title = "Indicator wave amplitude",
            description = "Wave amplitude of problem indicators.",
            icon = Icons.WavesArrowUp,
            onClick = remember(showIndicatorWaveAmplitudeDialog) {
                // Runs only on first composition or when a different state object is passed, so
                // recompositions reuse the same handler.
                IndicatorWaveAmplitudeDialogToggle(showIndicatorWaveAmplitudeDialog)
            }
        )
    }
}
