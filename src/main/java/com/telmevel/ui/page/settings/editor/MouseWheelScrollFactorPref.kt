package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telmevel.core.ui.component.PreferenceItem
import com.telmevel.icons.Icons
import com.telmevel.icons.mouseRegular

@Composable
fun LazyItemScope.MouseWheelScrollFactorPref(showMouseWheelScrollFactorDialog: MutableState<Boolean>) {
    // This row shows no current value. It only passes the dialog flag into
    // MouseWheelScrollFactorDialogToggle, and the result is remembered per flag.
    PreferenceItem(
        title = "Mouse wheel scroll factor",
        description = "Adjust scrolling speed in mouse wheel scrolling",
        icon = Icons.mouseRegular,
        onClick = remember(showMouseWheelScrollFactorDialog) {
            MouseWheelScrollFactorDialogToggle(showMouseWheelScrollFactorDialog)
        }
    )
}
