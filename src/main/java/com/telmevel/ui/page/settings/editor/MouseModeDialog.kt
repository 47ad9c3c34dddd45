/*
 * Shows a dialog that lists every MouseMode value as a selectable row and stores the tapped value
 * in the editor settings. The radio selection is read from settings.mouseMode on each composition,
 * and the dialog keeps no local state of its own. A choice is written at the moment it is tapped
 * rather than on confirm, so the single button only closes the dialog.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.MouseMode
import com.telmevel.core.settings.update
import com.telmevel.core.ui.component.DismissButton
import com.telmevel.icons.Icons
import com.telmevel.icons.Mouse

/**
 * The title uses a fixed literal rather than a string resource.
 */
val mouseModeTitle = @Composable {
    Text("Mouse Mode", textAlign = TextAlign.Center)
}

val mouseModeIcon = @Composable {
    Icon(Icons.Mouse, null)
}

@Composable
fun MouseModeDialog(settings: EditorSettings, onDismissRequest: () -> Unit) {
    // No dismiss button is given; every change has already been written by the time the confirm
    // button closes the dialog.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { DismissButton(onClick = onDismissRequest) },
        icon = mouseModeIcon,
        title = mouseModeTitle,
        text = {
            Column {
                // Rows follow the declaration order of MouseMode.entries, so reordering the enum
                // reorders the list.
                MouseMode.entries.forEach { mode ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(MaterialTheme.shapes.small)
                            .clickable { settings.update { copy(mouseMode = mode) } },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The radio button repeats the row's update so that tapping the button
                        // itself also selects the mode.
                        RadioButton(
                            selected = settings.mouseMode == mode,
                            onClick = { settings.update { copy(mouseMode = mode) } }
                        )
                        Column {
                            Text(mode.name)
                            // A second, smaller line under the mode name carries the description.
                            Text(mode.description, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    )
}

/**
 * The when has no else branch, so adding a MouseMode constant fails to compile until it is given a
 * description here.
 */
private val MouseMode.description: String
    get() = when (this) {
        MouseMode.Auto -> "Enable mouse mode if a mouse is currently hovering"
        MouseMode.Always -> "Force mouse handles permanently (Good for Desktop)"
        MouseMode.Never -> "Strictly touch interface"
    }
