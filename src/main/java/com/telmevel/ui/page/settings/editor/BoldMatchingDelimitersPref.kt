/*
 * Draws one switch row in the editor settings list. The switch shows
 * settings.boldMatchingDelimiters as its checked state, and taps go to a handler that
 * boldMatchingDelimitersListener builds from the same settings object.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.FormatBold
import com.telmevel.icons.Icons

class BoldMatchingDelimitersPref(
    private val settings: EditorSettings
) {
    /**
     * The context parameter lets this run only inside a lazy list item scope.
     */
    context(_: LazyItemScope)
    @Composable
    operator fun invoke() {
        PreferenceSwitch(
            title = "Bold matching delimiters",
            description = "Make matching delimiters bold",
            icon = Icons.FormatBold,
            isChecked = settings.boldMatchingDelimiters,
            onClick = remember(settings) { boldMatchingDelimitersListener(settings) }
        )
    }
}
