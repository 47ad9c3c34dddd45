/*
 * Asks the user whether to report an issue and, on confirm, opens the issue page URL through the
 * platform URI handler.
 */
package com.telmevel.ui.page.main

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import com.telmevel.core.REPORT_ISSUE_URL
import com.telmevel.core.ui.component.ConfirmButton
import com.telmevel.core.ui.component.DismissButton
import com.telmevel.resources.Res
import com.telmevel.resources.menu_item_report_issue
import org.jetbrains.compose.resources.stringResource

@Composable
fun GiveFeedbackDialog(onDismissRequest: () -> Unit) {
    val uriHandler = LocalUriHandler.current

    AlertDialog(
        onDismissRequest = onDismissRequest,
        icon = ComposableSingletonsGiveFeedbackDialog.giveFeedbackDialogFeedbackIcon,
        title = ComposableSingletonsGiveFeedbackDialog.giveFeedbackDialogTitle,
        text = ComposableSingletonsGiveFeedbackDialog.giveFeedbackDialogBody,
        confirmButton = {
            ConfirmButton(text = stringResource(Res.string.menu_item_report_issue)) {
                // The URI is opened before the dialog is dismissed, so if openUri throws,
                // onDismissRequest is never reached and the dialog stays open.
                uriHandler.openUri(REPORT_ISSUE_URL)
                onDismissRequest()
            }
        },
        dismissButton = { DismissButton(onClick = onDismissRequest) }
    )
}
