package com.telmevel.ui.page.main

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.telmevel.icons.Icons
import com.telmevel.icons.Info

/**
 * A collection of composable singletons for the Info dialog in the Main page.
 *
 * Defines the icon and title used in the `InfoDialog` component.
 */
internal object ComposableSingletonsInfoDialog {

    /** Icon used in the Info dialog. */
    internal val infoDialogIcon: @Composable () -> Unit = {
        Icon(Icons.Info, null)
    }

    /** Title text used in the Info dialog, centered. */
    internal val infoDialogTitle: @Composable () -> Unit = {
        Text("Info", textAlign = TextAlign.Center)
    }
}
