/*
 * Shows a switch for the useICULibToSelectWords flag of an EditorSettings inside a lazy list item,
 * with the checked state read from the settings given at construction.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.swipeLeft

class UseIcuLibPref(
    private val settings: EditorSettings
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        PreferenceSwitch(
            title = "Use ICU Library",
            description = "Use the ICU library to find range of words on double tap or long press.",
            icon = Icons.swipeLeft,
            isChecked = settings.useICULibToSelectWords,
            onClick = remember(settings) {
                // remember keyed on settings reuses this handler across recompositions and builds
                // a new one only when a different EditorSettings is supplied.
                UseIcuLibChanged(settings)
            }
        )
    }
}
