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

/**
 * Fits the terminal to a view of [width] x [height] pixels: the first fit creates the emulator and
 * starts the session's program, later ones resize it. Each side is at least 4 cells.
 */
fun updateSize(
    painter: TerminalPainter,
    session: TerminalSession?,
    client: TerminalClient,
    state: TerminalState,
    emulatorDelegate: MutableState<TerminalEmulator?>,
    topRowDelegate: MutableIntState,
    width: Int,
    height: Int,
) {
    // A zero-sized view changes no grid.
    if (session == null || width <= 0 || height <= 0) return
    val cellWidth = painter.fontWidth.toInt()
    val cellHeight = painter.fontLineSpacing
    // 1000 px wide with 12 px cells gives 83 columns.
    val columns = maxOf(4, width / cellWidth)
    val rows = maxOf(4, (height - painter.fontLineSpacingAndAscent) / cellHeight)
    val current = emulatorDelegate.value
    // The grid is rebuilt only when its column or row count differs or no emulator exists yet.
    if (current == null || columns != current.columns || rows != current.rows) {
        session.updateSize(columns, rows, cellWidth, cellHeight)
        emulatorDelegate.value = session.emulator
        client.onEmulatorSet()
        // A resized grid is shown from the bottom, not a stale scrolled position.
        topRowDelegate.intValue = 0
        state.invalidate()
    }
}
