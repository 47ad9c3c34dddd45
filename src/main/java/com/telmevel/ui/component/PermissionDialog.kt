/*
 * Shows a Material 3 alert asking for storage access before a folder can be picked. The caller
 * decides what closing and requesting mean: confirming closes the dialog and then requests, while
 * cancelling only closes.
 */
package com.telmevel.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The dialog keeps no visibility state of its own and stays on screen while the caller composes
 * it.
 */
@Composable
fun PermissionDialog(onDismissRequest: () -> Unit, onRequestPermission: () -> Unit, modifier: Modifier = Modifier) {
    // AlertDialog also calls onDismissRequest on a back press or a tap outside, just as Cancel
    // does.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = {
                onDismissRequest()
                onRequestPermission()
            }) {
                // onDismissRequest runs before onRequestPermission, so the dialog is closed before
                // the permission request starts.
                Text("Grant Access")
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissRequest
            ) {
                Text("Cancel")
            }
        },
        title = {
            Text("Permission Required")
        },
        text = {
            Text("Storage permission is required to pick a folder. Please grant the necessary permissions to continue.")
        },
        modifier = modifier
    )
}
