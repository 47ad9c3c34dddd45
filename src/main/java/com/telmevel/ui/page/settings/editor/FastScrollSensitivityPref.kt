/*
 * Renders the settings row for the ALT-key mouse wheel speed multiplier. It shows no current
 * value, and its click handler is built from the dialog flag by FastScrollDialogOpener.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telmevel.core.ui.component.PreferenceItem
import com.telmevel.icons.Icons
import com.telmevel.icons.mouseRegular

@Composable
fun LazyItemScope.FastScrollSensitivityPref(showFastScrollSensitivityDialog: MutableState<Boolean>) {
    PreferenceItem(
        title = "Fast scroll sensitivity",
        description = "Scrolling speed multiplier when ALT key is pressed (for mouse wheel only).",
        icon = Icons.mouseRegular,
        onClick = remember(showFastScrollSensitivityDialog) {
            // Remembered per flag object, so each recomposition reuses this handler unless a
            // different MutableState is passed in.
            FastScrollDialogOpener(showFastScrollSensitivityDialog)
        }
    )
}
