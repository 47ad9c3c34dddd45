/*
 * Turns taps and long presses into selection and focus changes. A long press with no selection
 * shown maps the touch to a cell, starts a word selection there and puts the client into copy
 * mode. A tap closes an active selection, or else requests focus and passes the tap to the client.
 */
package com.telmevel.terminal.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.telmevel.terminal.emulator.TerminalEmulator
import com.telmevel.terminal.ui.selection.TextSelectionState

/**
 * Handler for tap and long press gestures
 */
class TapGestureHandler(
    private val selectionState: TextSelectionState,
    private val haptics: HapticFeedback,
    private val painter: TerminalPainter,
    private val client: TerminalClient,
    private val emulatorDelegate: MutableState<TerminalEmulator?>,
    private val topRowDelegate: MutableIntState,
    private val focusRequester: FocusRequester
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onLongPress = { offset ->
                if (!selectionState.isActive) {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)

                    val emulator = emulatorDelegate.value ?: return@detectTapGestures
                    // The column is pixel x divided by cell width, clamped to the grid: x = 250
                    // with 12 px cells gives 20, and a touch past the right edge gives columns -
                    // 1.
                    val col = (offset.x / painter.fontWidth).toInt()
                        .coerceIn(0, emulator.columns - 1)
                    // The row adds the top-row offset and is not clamped: y = 90 with 30 px lines
                    // and top row 5 gives 3 + 5 = 8.
                    val row = (offset.y / painter.fontLineSpacing + topRowDelegate.intValue).toInt()

                    selectionState.show(col, row)
                    selectionState.initWordSelection(col, row, emulator.columns) { s, e ->
                        val selection = emulator.screen
                            .getSelectedText(s.toInt(), e.toInt(), s.toInt(), e.toInt())
                        // The predicate marks a position as a word boundary when its text is empty
                        // or a single space.
                        selection.isEmpty() || selection == " "
                    }
                    client.onLongPress(offset)
                    client.copyModeChanged(true)
                }
            },
            onTap = { offset ->
                if (selectionState.isActive) {
                    selectionState.hide()
                    client.copyModeChanged(false)
                } else {
                    focusRequester.requestFocus(FocusDirection.Enter)
                    client.onSingleTapUp(offset)
                }
            }
        )
    }
}
