/*
 * Shows a dialog where the user types an editor font size and, on confirm, saves it through
 * SettingsManager. The field's raw text lives in saveable state and is parsed only when the
 * confirm button is pressed. The parsed size goes into a copy of the given editor settings, which
 * is then merged into the full settings object. The dialog is then closed.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FormatSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.KlyxSettings
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.settings.StatusBarSettings
import com.telmevel.core.settings.TerminalSettings
import com.telmevel.core.ui.component.ConfirmButton
import com.telmevel.core.ui.component.DismissButton
import com.telmevel.resources.Res
import com.telmevel.resources.font_size
import com.telmevel.resources.font_size_desc

import org.jetbrains.compose.resources.stringResource

import kotlin.math.absoluteValue

/**
 * The settings argument only seeds the field and serves as the base for the copy. onDismissRequest
 * is called on confirm, on cancel and on an outside dismiss.
 */
@Composable
fun FontSizeDialog(settings: EditorSettings, onDismissRequest: () -> Unit) {
    // The value is kept as text so partial input such as "1." can be typed. Its first value is the
    // Float printed as text, e.g. 14f shows as "14.0".
    val textState = rememberSaveable { mutableStateOf(settings.fontSize.toString()) }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            ConfirmButton {
                // The lambda gets the current settings as it, and the value of its when expression
                // is the replacement settings object.
                SettingsManager.updateSettings {
                    // Input that is not a number falls back to the default size of 14
                    val n = textState.value.toFloatOrNull()
                    // absoluteValue turns "-16" into 16f, while "0" stays 0f.
                    val newSettings: KlyxSettings = settings.copy(fontSize = n?.absoluteValue ?: 14f)

                    // Because settings is EditorSettings, only the EditorSettings branch matches,
                    // storing the copy in the editor field. The other branches are there so that
                    // when covers every KlyxSettings type.
                    when (newSettings) {
                        is AppSettings -> newSettings
                        is EditorSettings -> it.copy(editor = newSettings)
                        is StatusBarSettings -> it.copy(statusBar = newSettings)
                        is TerminalSettings -> it.copy(terminal = newSettings)
                    }
                }
                // The dialog closes only after the update has been handed to SettingsManager.
                onDismissRequest()
            }
        },
        dismissButton = { DismissButton { onDismissRequest() } },
        icon = { Icon(Icons.Outlined.FormatSize, contentDescription = null) },
        title = { Text(text = stringResource(Res.string.font_size)) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Text(
                    text = stringResource(Res.string.font_size_desc),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    style = MaterialTheme.typography.bodyLarge
                )

                // KeyboardType.Decimal only suggests a keyboard; onValueChange stores any text,
                // which is why parsing on confirm must cope with non-numbers. The "14" placeholder
                // matches that fallback size, and "sp" is only a displayed suffix.
                OutlinedTextField(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth(),
                    placeholder = { Text("14") },
                    suffix = { Text("sp") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    shape = MaterialTheme.shapes.small
                )
            }
        }
    )
}
