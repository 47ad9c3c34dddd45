/*
 * Draws one switch row in the editor settings list. The switch shows
 * settings.highlightMatchingDelimiters as its checked state, and taps go to a handler that
 * highlightMatchingDelimitersListener builds from the same settings object.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Brackets
import com.telmevel.icons.Icons

class HighlightMatchingDelimitersPref(
    private val settings: EditorSettings
) {
    /**
     * Callable only from inside a lazy list item scope, such as an item block.
     */
    context(_: LazyItemScope)
    @Composable
    operator fun invoke() {
        // The onClick handler is cached against settings, so recomposing this row does not call
        // highlightMatchingDelimitersListener again.
        PreferenceSwitch(
            title = "Highlight matching delimiters",
            description = "Highlight matching delimiters",
            icon = Icons.Brackets,
            isChecked = settings.highlightMatchingDelimiters,
            onClick = remember(settings) { highlightMatchingDelimitersListener(settings) }
        )
    }
}
