package com.telmevel.terminal.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

import com.telmevel.terminal.emulator.TerminalEmulator
import com.telmevel.terminal.emulator.TerminalSession

suspend fun updateTerminalSize(
    width: Int,
    height: Int,
    state: TerminalState,
    painter: TerminalPainter,
    session: TerminalSession?,
    client: TerminalClient,
    emulatorDelegate: MutableState<TerminalEmulator?>,
    topRowDelegate: MutableIntState
) {
    updateSize(painter, session, client, state, emulatorDelegate, topRowDelegate, width, height)
    // Size is recorded only after updateSize returns, so it tracks the last size actually applied.
    state.size = IntSize(width, height)
}
