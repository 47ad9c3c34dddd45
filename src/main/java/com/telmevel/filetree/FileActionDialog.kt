/*
 * Shows a dialog that either asks for a single-line text value or shows a message, then passes the
 * result to a confirm callback. Confirm does nothing while the field is blank. onDismiss runs
 * after confirm only when the callback returns true, so a failed action leaves the dialog up with
 * the typed text kept.
 */
package com.telmevel.filetree

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.telmevel.core.ui.component.ConfirmButton
import com.telmevel.core.ui.component.DismissButton

@Composable
internal fun FileActionDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    title: String,
    confirmLabel: String,
    onConfirm: (String) -> Boolean,
    inputLabel: String? = null,
    initialValue: String = "",
    message: String? = null
) {
    // Returning before remember drops the typed text whenever the dialog is hidden, so reopening
    // starts again from initialValue.
    if (!show) return
    // initialValue is read only on first composition, so changing it while the dialog is shown
    // does not reset the field.
    var text by remember { mutableStateOf(initialValue) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            if (inputLabel != null) {
                // When inputLabel is set, message is never shown, and with neither set the dialog
                // body stays empty.
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    label = { Text(inputLabel) },
                    singleLine = true
                )
            } else if (message != null) {
                Text(message, style = MaterialTheme.typography.bodyLarge)
            }
        },
        dismissButton = { DismissButton(onClick = onDismiss) },
        confirmButton = {
            ConfirmButton(
                text = confirmLabel,
                onClick = {
                    val valid = inputLabel == null || text.isNotBlank()
                    if (valid) {
                        // Without an input field the confirm callback gets an empty value
                        val success = onConfirm(if (inputLabel != null) text else "")
                        if (success) onDismiss()
                    }
                }
            )
        }
    )
}
