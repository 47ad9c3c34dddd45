/*
 * Shows a warning-styled disclaimer that can only be left by agreeing, then passes the App from
 * LocalApp to the caller's onAccept.
 */
package com.telmevel.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import com.telmevel.core.app.App
import com.telmevel.core.app.LocalApp
import com.telmevel.core.ui.component.ConfirmButton
import com.telmevel.resources.Res
import com.telmevel.resources.i_agree
import org.jetbrains.compose.resources.stringResource

@Composable
fun DisclaimerDialog(onAccept: (App) -> Unit) {
    val app = LocalApp.current
    // The user cannot get out of the dialog without agreeing. onDismissRequest does nothing,
    // properties turn off back-press and outside-click dismissal, and dismissButton is empty, so
    // the confirm button is the only way to leave.
    AlertDialog(
        onDismissRequest = remember { {} }, // do nothing on dismiss
        confirmButton = {
            ConfirmButton(
                text = stringResource(Res.string.i_agree),
                onClick = remember(onAccept, app) { { onAccept(app) } },
            )
        },
        dismissButton = {},
        icon = {
            Icon(Icons.Default.Warning, contentDescription = null)
        },
        title = {
            Text("Disclaimer")
        },
        text = {
            Text("This software is provided as is, without warranty of any kind.")
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}
