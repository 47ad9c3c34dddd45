/*
 * Shows a dialog for choosing the editor font: a radio list of every built-in family plus a
 * "Custom" row that reveals a picker for a .ttf or .otf file. Each choice is written to
 * EditorSettings through update as soon as it is made, so the buttons mostly just close the
 * dialog. Two local states mirror the settings, the picked path and whether Custom is selected,
 * and both are seeded once when the dialog enters composition.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.telmevel.core.file.toKxFile
import com.telmevel.core.settings.EditorFontFamily
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.update
import com.telmevel.core.ui.component.ConfirmButton
import com.telmevel.core.ui.component.DismissButton
import com.telmevel.ui.component.editor.resolveFontFamily
import com.telmevel.ui.theme.resolveFontFamily as resolveThemeFontFamily
import compose.icons.TablerIcons
import compose.icons.tablericons.Plus
import compose.icons.tablericons.Typography
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher

@Composable
fun FontFamilyDialog(
    settings: EditorSettings,
    onDismissRequest: () -> Unit,
) {
    // remember has no key, so later outside changes to settings.customFontPath do not reset this
    // value while the dialog stays open.
    val customFontPathState = remember { mutableStateOf(settings.customFontPath) }
    // Custom starts selected only when a path exists and the flag is set; with useCustomFont true
    // but no path, this is false and the stored built-in family shows as selected.
    val isCustomFontFamily = remember { mutableStateOf(customFontPathState.value != null && settings.useCustomFont) }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            ConfirmButton {
                // Choosing Custom without picking a file leaves useCustomFont true with no path,
                // so confirming turns the flag back off; the dismiss button closes without this
                // check.
                if (customFontPathState.value == null) {
                    settings.update { copy(useCustomFont = false) }
                }

                onDismissRequest()
            }
        },
        dismissButton = { DismissButton(onClick = onDismissRequest) },
        icon = { Icon(TablerIcons.Typography, contentDescription = null) },
        title = { Text("Font Family") },
        text = {
            LazyColumn {
                stickyHeader { }

                // Adds one row per enum entry, in declaration order.
                items(EditorFontFamily.entries) { family ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(MaterialTheme.shapes.small)
                            .clickable {
                                // Clearing the local flag hides the file picker and unchecks
                                // Custom, while updateFontFamily clears useCustomFont in settings,
                                // so the two stay in step.
                                isCustomFontFamily.value = false
                                settings.updateFontFamily(family)
                            }
                    ) {
                        // A built-in radio is checked only when it matches the stored family and
                        // Custom is off, so exactly one radio in the list is checked at a time.
                        RadioButton(settings.fontFamily == family && !isCustomFontFamily.value, onClick = {
                            isCustomFontFamily.value = false
                            settings.updateFontFamily(family)
                        })
                        // Each name is previewed in its own font.
                        Text(family.name, fontFamily = family.resolveFontFamily())
                    }
                }

                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(MaterialTheme.shapes.small)
                            .clickable {
                                // Only the flag changes here; the stored path is kept, so
                                // selecting Custom again restores a file picked earlier.
                                isCustomFontFamily.value = true
                                settings.update { copy(useCustomFont = true) }
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(isCustomFontFamily.value, onClick = {
                            isCustomFontFamily.value = true
                            settings.update { copy(useCustomFont = true) }
                        })
                        // The label previews the stored custom font; with no path the fontFamily
                        // is null and the default font is used.
                        Text(
                            "Custom",
                            fontFamily = settings.customFontPath?.toKxFile()?.resolveThemeFontFamily()
                        )
                    }

                    Column {
                        // The launcher is created inside the visible block, so the picker exists
                        // only while Custom is selected.
                        AnimatedVisibility(isCustomFontFamily.value) {
                            val launcher = rememberFilePickerLauncher(
                                type = FileKitType.File(setOf("ttf", "otf")),
                                onResult = { file: PlatformFile? ->
                                    file?.toKxFile()?.let { kx ->
                                        customFontPathState.value = kx.absolutePath
                                        // A cancelled pick yields null and changes nothing; a real
                                        // file updates both the field's state and the settings.
                                        settings.update {
                                            copy(useCustomFont = true, customFontPath = kx.absolutePath)
                                        }
                                    }
                                }
                            )

                            // readOnly means typing never changes the path, so it is set only by
                            // the picker result.
                            OutlinedTextField(
                                value = customFontPathState.value ?: "",
                                onValueChange = { customFontPathState.value = it },
                                readOnly = true,
                                label = { Text("Font path") },
                                placeholder = { Text("Select a font file") },
                                trailingIcon = { IconButton(onClick = launcher::launch) { Icon(TablerIcons.Plus, null) } },
                                shape = MaterialTheme.shapes.medium,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 2.dp)
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Used by both the built-in row and its radio; customFontPath is left untouched so the picked file
 * is remembered.
 */
private fun EditorSettings.updateFontFamily(fontFamily: EditorFontFamily) {
    update { copy(fontFamily = fontFamily, useCustomFont = false) }
}
