/*
 * Pastes clipboard text into the current emulator, skipping it when the text is null or empty or
 * no emulator exists yet.
 */
package com.telmevel.terminal.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.Clipboard

import com.telmevel.terminal.emulator.TerminalEmulator
import com.telmevel.util.clipboard.paste

suspend fun pasteFromClipboard(clipboard: Clipboard, emulatorDelegate: MutableState<TerminalEmulator?>) {
    val text = clipboard.paste()?.toString()

    if (!text.isNullOrEmpty()) {
        emulatorDelegate.value?.paste(text)
    }
}
