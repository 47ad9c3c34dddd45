/*
 * Holds the active and locked flags of each modifier key of the extra-keys row as Compose state,
 * alongside fixed label and key-repeat settings. One state holder per enum entry is made with the
 * instance and exposed read-only through specialButtons. The tap and long-press handlers look keys
 * up by enum name, so a name that isSpecialButton rejects makes valueOf throw.
 */
package com.telmevel.terminal.ui.extrakeys

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** The modifier keys of the extra-keys row. */
enum class SpecialButton {
    CTRL,
    ALT,
    SHIFT,
    FN,
}

/** A tap makes a special key active for the next key; a long press locks it on. */
data class SpecialButtonState(
    val isActive: Boolean = false,
    val isLocked: Boolean = false,
)

class ExtraKeysState(
    val buttonTextAllCaps: Boolean = true,
    val repetitiveKeys: Collection<String> = listOf("UP", "DOWN", "LEFT", "RIGHT", "BKSP", "DEL", "PGUP", "PGDN"),
    val longPressTimeoutMs: Long = 400L,
    val longPressRepeatDelayMs: Long = 80L,
) {
    private val buttons: Map<SpecialButton, MutableState<SpecialButtonState>> =
        SpecialButton.entries.associateWith { mutableStateOf(SpecialButtonState()) }

    val specialButtons: Map<SpecialButton, State<SpecialButtonState>> get() = buttons

    fun isSpecialButton(key: String): Boolean = SpecialButton.entries.any { it.name == key }

    fun onSpecialButtonClick(key: String) {
        val state = buttons.getValue(SpecialButton.valueOf(key))
        // A tap clears an active key, even a locked one; otherwise the key turns on but stays
        // unlocked.
        state.value = if (state.value.isActive) SpecialButtonState() else SpecialButtonState(isActive = true)
    }

    fun onSpecialButtonLongPress(key: String) {
        val state = buttons.getValue(SpecialButton.valueOf(key))
        state.value = if (state.value.isLocked) SpecialButtonState() else SpecialButtonState(isActive = true, isLocked = true)
    }
}

@Composable
fun rememberExtraKeysState(): ExtraKeysState = remember { ExtraKeysState() }
