/*
 * Shows a switch for the selectCompletionItemOnEnterForSoftKbd flag of an EditorSettings inside a
 * lazy list item, with the checked state taken from the stored settings.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.viewList

class SelectCompletionItemOnEnterPref(
    private val settings: EditorSettings
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        PreferenceSwitch(
            title = "Select completion item on enter",
            description = "Select the first completion item on enter for software keyboard",
            icon = Icons.viewList,
            isChecked = settings.selectCompletionItemOnEnterForSoftKbd,
            onClick = remember(settings) {
                // remember keyed on settings keeps the same handler across recompositions and
                // builds a new one only when another EditorSettings instance arrives.
                SelectCompletionItemOnEnterChanged(settings)
            }
        )
    }
}
