/*
 * Shows the dialogs for editor settings, which edit a draft and write it only on Confirm. Five of
 * them pass a title, icon, range, step count, label formatter and update lambda to the private
 * SliderSettingDialog. That dialog keeps a saveable float draft and redraws its label from it on
 * each change. On Confirm it passes the draft to onConfirm and then calls onDismissRequest. The
 * scroll duration dialog instead keeps the raw text, parses it on Confirm and falls back to a
 * default. Dismiss and outside taps only call onDismissRequest.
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
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.update
import com.telmevel.core.ui.component.ConfirmButton
import com.telmevel.core.ui.component.DismissButton
import com.telmevel.icons.Icons
import com.telmevel.icons.Water
import com.telmevel.icons.Waves
import com.telmevel.icons.WavesArrowUp
import com.telmevel.icons.mouseRegular
import com.telmevel.icons.timelapse
import java.util.Locale
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

// The dialogs behind the editor rows that open one. A draft value is kept until Confirm; Dismiss
// leaves the stored setting as it was.

@Composable
fun IndicatorWaveLengthDialog(settings: EditorSettings, onDismissRequest: () -> Unit) = SliderSettingDialog(
    title = "Indicator wave length",
    icon = Icons.Waves,
    value = settings.indicatorWaveLength,
    valueRange = 5f..30f,
    steps = 24,
    label = { "${it.roundToInt()}dp" },
    onConfirm = { v -> settings.update { copy(indicatorWaveLength = v) } },
    onDismissRequest = onDismissRequest,
)

/**
 * Eight steps over 0.5..5 give ten positions 0.5 apart (4.5 / 9). Locale.ROOT keeps the dot as the
 * decimal separator, so 1.5 never shows as 1,5.
 */
@Composable
fun IndicatorWaveWidthDialog(settings: EditorSettings, onDismissRequest: () -> Unit) = SliderSettingDialog(
    title = "Indicator wave width",
    icon = Icons.Water,
    value = settings.indicatorWaveWidth,
    valueRange = 0.5f..5f,
    steps = 8,
    label = { String.format(Locale.ROOT, "%.1f", it) },
    onConfirm = { v -> settings.update { copy(indicatorWaveWidth = v) } },
    onDismissRequest = onDismissRequest,
)

/**
 * Eight steps over 1..10 give ten positions one unit apart, so the rounded label matches the
 * stored value once the thumb has moved.
 */
@Composable
fun IndicatorWaveAmplitudeDialog(settings: EditorSettings, onDismissRequest: () -> Unit) = SliderSettingDialog(
    title = "Indicator wave amplitude",
    icon = Icons.WavesArrowUp,
    value = settings.indicatorWaveAmplitude,
    valueRange = 1f..10f,
    steps = 8,
    label = { "${it.roundToInt()}dp" },
    onConfirm = { v -> settings.update { copy(indicatorWaveAmplitude = v) } },
    onDismissRequest = onDismissRequest,
)

@Composable
fun FastScrollSensitivityDialog(settings: EditorSettings, onDismissRequest: () -> Unit) = SliderSettingDialog(
    title = "Fast scroll sensitivity",
    icon = Icons.mouseRegular,
    value = settings.fastScrollSensitivity,
    valueRange = 1f..10f,
    steps = 8,
    label = { "${it.roundToInt()}x" },
    onConfirm = { v -> settings.update { copy(fastScrollSensitivity = v) } },
    onDismissRequest = onDismissRequest,
)

/**
 * Uses the same 0.5 grid as the wave width, and the x suffix is part of the format string.
 */
@Composable
fun MouseWheelScrollFactorDialog(settings: EditorSettings, onDismissRequest: () -> Unit) = SliderSettingDialog(
    title = "Mouse wheel scroll factor",
    icon = Icons.mouseRegular,
    value = settings.mouseWheelScrollFactor,
    valueRange = 0.5f..5f,
    steps = 8,
    label = { String.format(Locale.ROOT, "%.1fx", it) },
    onConfirm = { v -> settings.update { copy(mouseWheelScrollFactor = v) } },
    onDismissRequest = onDismissRequest,
)

@Composable
fun ScrollAnimationDurationDialog(settings: EditorSettings, onDismissRequest: () -> Unit) {
    // Seeded once from the stored Int. rememberSaveable has no key, so a change to the setting
    // while the dialog is open does not reach the text.
    val textState = rememberSaveable { mutableStateOf(settings.scrollAnimationDuration.toString()) }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            ConfirmButton {
                // As in the font size dialog: a negative entry keeps its magnitude and text that is
                // not a number gives the default.
                val ms = textState.value.toIntOrNull()?.absoluteValue ?: 250
                // Text with spaces, or with too many digits for an Int, also parses to null. So "
                // 300" or 99999999999 stores 250.
                settings.update { copy(scrollAnimationDuration = ms) }
                // Closing comes after the update, so the dialog goes away only once the new value
                // has been handed over.
                onDismissRequest()
            }
        },
        dismissButton = { DismissButton { onDismissRequest() } },
        icon = { Icon(Icons.timelapse, contentDescription = null) },
        title = { Text("Scroll animation duration") },
        text = {
            OutlinedTextField(
                value = textState.value,
                onValueChange = { textState.value = it },
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                placeholder = { Text("250") },
                suffix = { Text("ms") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                shape = MaterialTheme.shapes.small
            )
        }
    )
}

/**
 * Shared body of the slider dialogs. value is only the starting draft and is not read again after
 * the first composition.
 */
@Composable
private fun SliderSettingDialog(
    title: String,
    icon: ImageVector,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    label: (Float) -> String,
    onConfirm: (Float) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The draft survives recreation through rememberSaveable. It starts at the stored value, even
    // if that lies between two slider steps, until the thumb is moved.
    val state = rememberSaveable { mutableFloatStateOf(value) }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            ConfirmButton {
                // Receives the draft as last dragged, which the Slider has already snapped to a
                // step because steps is above zero.
                onConfirm(state.floatValue)
                onDismissRequest()
            }
        },
        dismissButton = { DismissButton { onDismissRequest() } },
        icon = { Icon(icon, contentDescription = null) },
        title = { Text(title) },
        text = {
            Column {
                // The label reads the same state as the Slider, so it updates while dragging,
                // before anything is stored.
                Text(label(state.floatValue))
                Slider(
                    value = state.floatValue,
                    onValueChange = { state.floatValue = it },
                    valueRange = valueRange,
                    steps = steps,
                )
            }
        }
    )
}
