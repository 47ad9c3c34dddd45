/*
 * Draws one switch row in the editor settings list. The switch shows
 * settings.enableRoundTextBackground as its checked state, and taps go to a handler that
 * roundTextBackgroundListener builds from the same settings object.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.RoundedCorner

class RoundTextBackgroundPref(
    private val settings: EditorSettings
) {
    /**
     * The context parameter allows calls only from inside a lazy list item scope.
     */
    context(_: LazyItemScope)
    @Composable
    operator fun invoke() {
        // The onClick listener is remembered against settings, so it is created once and reused
        // until a different settings instance is passed.
        PreferenceSwitch(
            title = "Round text background",
            description = "Whether the editor will use round rectangle for text background",
            icon = Icons.RoundedCorner,
            isChecked = settings.enableRoundTextBackground,
            onClick = remember(settings) { roundTextBackgroundListener(settings) }
        )
    }
}
