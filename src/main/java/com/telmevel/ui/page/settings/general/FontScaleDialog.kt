/*
 * Shows a dialog that lets the user pick an app-wide font scale on a slider and saves it only on
 * confirm. The chosen value is held as a draft float that starts from settings.fontScale. The
 * slider and the percentage label both read and write that draft. The confirm button copies the
 * draft into the settings through SettingsManager and closes the dialog, while dismissing closes
 * it without writing anything.
 */
package com.telmevel.ui.page.settings.general

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FormatSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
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
import com.telmevel.resources.font_scale
import com.telmevel.resources.font_scale_desc
import org.jetbrains.compose.resources.stringResource

@Composable
fun FontScaleDialog(
    settings: AppSettings,
    onDismissRequest: () -> Unit
) {
    // rememberSaveable keeps the draft across configuration changes, so a half-chosen scale
    // survives rotation and is lost only when the dialog leaves composition.
    val state = rememberSaveable { mutableFloatStateOf(settings.fontScale) }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            ConfirmButton {
                // The update lambda receives the current settings as it, and its return value
                // becomes the new settings.
                SettingsManager.updateSettings {
                    // Place the updated section back into the current settings
                    when (val updated: KlyxSettings = settings.copy(fontScale = state.floatValue)) {
                        is AppSettings -> updated
                        is EditorSettings -> it.copy(editor = updated)
                        is StatusBarSettings -> it.copy(statusBar = updated)
                        is TerminalSettings -> it.copy(terminal = updated)
                    }
                }
                // Closing comes after the update call, so the dialog stays open until the new
                // settings have been handed to SettingsManager.
                onDismissRequest()
            }
        },
        dismissButton = {
            DismissButton {
                // Nothing is written here, so the draft is thrown away and settings.fontScale
                // stays as it was.
                onDismissRequest()
            }
        },
        icon = {
            Icon(Icons.Outlined.FormatSize, contentDescription = null)
        },
        title = {
            Text(stringResource(Res.string.font_scale))
        },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = stringResource(Res.string.font_scale_desc),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    style = MaterialTheme.typography.bodyLarge
                )
                // Multiplying by 100 and truncating gives, for example, 1.25 to 125% and 1.259 to
                // 125%. derivedStateOf rebuilds the string only when the draft changes.
                val label = remember { derivedStateOf { "${(state.floatValue * 100).toInt()}%" } }
                Text(label.value)
                // The same source is passed to both the Slider and its thumb, so the thumb sees
                // the slider's press and drag interactions.
                val source = remember { MutableInteractionSource() }
                // With no steps set, any float in 0.5 to 2.5 can be saved, not just whole
                // percentages.
                // The Slider that takes a thumb takes its value as a SliderState; its changes go to
                // the draft.
                val sliderState = remember { SliderState(state.floatValue, trackRange = 0.5f..2.5f) }
                // The callback writes to sliderState first and then copies sliderState.value into
                // the draft, so the thumb position and the saved value stay equal.
                Slider(
                    sliderState,
                    { sliderState.value = it; state.floatValue = sliderState.value },
                    interactionSource = source,
                    thumb = { SliderDefaults.Thumb(source, thumbSize = DpSize(4.dp, 30.dp)) },
                )
            }
        },
    )
}
