/*
 * Shows a dialog that edits the editor tab size as free text and writes it to the settings only
 * when confirmed. The field is seeded from settings.tabSize, and its text is kept in saveable
 * state, so a typed value survives recreation of the screen. Confirm parses the text, stores the
 * result through settings.update and then closes the dialog. Dismissing or closing it any other
 * way discards the typed text.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.update
import com.telmevel.core.ui.component.ConfirmButton
import com.telmevel.core.ui.component.DismissButton
import com.telmevel.icons.Icons
import com.telmevel.icons.KeyboardTab
import com.telmevel.resources.Res
import com.telmevel.resources.tab_size
import com.telmevel.resources.tab_size_desc
import org.jetbrains.compose.resources.stringResource
import kotlin.math.absoluteValue

val tabSizeTitle = @Composable {
    Text(stringResource(Res.string.tab_size), textAlign = TextAlign.Center)
}

val tabSizeIcon = @Composable {
    Icon(Icons.KeyboardTab, null)
}

/**
 * The placeholder shows 4, which matches the fallback that confirm uses for empty or non-numeric
 * text. It is visible only while the field is empty.
 */
val tabSizeValue = @Composable {
    Text("4")
}

@Composable
fun TabSizeDialog(settings: EditorSettings, onDismissRequest: () -> Unit) {
    // The initial value is taken once from settings.tabSize. A later change to the settings does
    // not reset text that has already been remembered.
    val textState = rememberSaveable { mutableStateOf(settings.tabSize.toString()) }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            ConfirmButton {
                // As in the font size dialog: a negative entry keeps its magnitude and text that is
                // not a number gives the default of 4.
                val size = textState.value.toIntOrNull()?.absoluteValue ?: 4
                // Worked cases: "0" stores 0, and an empty field stores 4. "99999999999" overflows
                // Int, so toIntOrNull returns null and 4 is stored. The update runs before
                // onDismissRequest, so the new value is written before the dialog is removed.
                settings.update { copy(tabSize = size) }
                onDismissRequest()
            }
        },
        dismissButton = { DismissButton { onDismissRequest() } },
        icon = tabSizeIcon,
        title = tabSizeTitle,
        text = {
            Column {
                // Explanatory text sits above the input, with 12 dp of space below it.
                Text(
                    text = stringResource(Res.string.tab_size_desc),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    style = MaterialTheme.typography.bodyLarge
                )
                // KeyboardType.Number only asks for a numeric keyboard and does not stop other
                // characters from being entered. That is why confirm falls back when parsing
                // fails.
                OutlinedTextField(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = tabSizeValue,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    shape = MaterialTheme.shapes.small
                )
            }
        }
    )
}
