/*
 * Renders an interactive terminal in Compose, driven by a TerminalState built either from shell
 * launch parameters or from an existing session. The main overload derives a painter and font
 * metrics from the font size and typeface, and tracks the session's emulator in snapshot state. It
 * resizes the session to the layout constraints and stacks touch, zoom, scroll, key and text input
 * modifiers over a layer drawn by renderTerminal. Screen events arrive through onScreenUpdated,
 * which keeps topRow between minus the active transcript rows and 0 and keeps any text selection
 * aligned as output scrolls. A selection overlay sits above the drawing whenever an emulator
 * exists.
 */
package com.telmevel.terminal.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState
import com.telmevel.core.platform.LocalPlatform
import com.telmevel.terminal.emulator.CursorStyle
import com.telmevel.terminal.emulator.TerminalEmulator
import com.telmevel.terminal.emulator.TerminalSession
import com.telmevel.terminal.emulator.TerminalSessionClient
import com.telmevel.terminal.ui.selection.TextSelectionOverlay
import com.telmevel.terminal.ui.selection.TextSelectionState
import com.telmevel.terminal.ui.selection.icon.textSelectHandleLeft
import com.telmevel.terminal.ui.selection.icon.textSelectHandleRight
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Supplies the emulator to the drawing subtree of Terminal, which provides it from emulatorState;
 * outside that subtree, or before the session has an emulator, it reads null.
 */
val LocalEmulator = compositionLocalOf<TerminalEmulator?> { null }

@Composable
fun Terminal(
    shell: String,
    cwd: String,
    modifier: Modifier = Modifier,
    args: List<String> = emptyList(),
    env: Map<String, String> = emptyMap(),
    cursorStyle: CursorStyle = CursorStyle.Block,
    sessionClient: TerminalSessionClient = rememberTerminalSessionClient(cursorStyle = cursorStyle),
    terminalClient: TerminalClient = rememberTerminalClient(),
    fontSize: TextUnit = 18.sp,
    fontFamily: FontFamily = FontFamily.Monospace,
    enableKeyLogging: Boolean = false,
) {
    // cursorStyle reaches the state only through the default sessionClient; passing a custom
    // sessionClient leaves it unused here.
    val state = rememberTerminalState(
        shell = shell,
        cwd = cwd,
        args = args,
        env = env,
        sessionClient = sessionClient,
        client = terminalClient,
        enableKeyLogging = enableKeyLogging,
    )
    // enableKeyLogging is not passed on because the main overload reads it back from the state.
    Terminal(state, modifier, terminalClient, fontSize, fontFamily)
}

@Composable
fun Terminal(
    session: TerminalSession,
    modifier: Modifier = Modifier,
    client: TerminalClient = rememberTerminalClient(),
    fontSize: TextUnit = 18.sp,
    fontFamily: FontFamily = FontFamily.Monospace,
    enableKeyLogging: Boolean = false,
) {
    // The session is wrapped as it is, so its emulator may still be null until the first resize
    // below.
    val state = rememberTerminalState(session, client, enableKeyLogging)
    Terminal(state, modifier, client, fontSize, fontFamily)
}

@Composable
fun Terminal(
    state: TerminalState,
    modifier: Modifier = Modifier,
    client: TerminalClient = rememberTerminalClient(),
    fontSize: TextUnit = 18.sp,
    fontFamily: FontFamily = FontFamily.Monospace,
) {
    // Keyed on state, so supplying a new TerminalState is the only way to switch to another
    // session or logging setting.
    val session = remember(state) { state.session }
    val enableKeyLogging = remember(state) { state.enableKeyLogging }
    val clipboard = LocalClipboard.current
    val density = LocalDensity.current
    val haptic = LocalHapticFeedback.current
    val platform = LocalPlatform.current
    val coroutineScope = rememberCoroutineScope()

    val nativeTypeface = rememberNativeTypeface(fontFamily)

    // The painter is rebuilt whenever the pixel font size or loaded typeface changes, which also
    // rebuilds metrics and re-runs the resize effect keyed on painter.
    val fontPx = with(density) { fontSize.toPx() }
    val painter = remember(fontPx, nativeTypeface.value) {
        TerminalPainter(fontPx = fontPx, typeface = nativeTypeface.value)
    }

    val metrics = remember(painter) {
        // The metrics are written into state as a side effect of the remember, so state always
        // holds the metrics of the current painter.
        FontMetrics(
            fontWidth = painter.fontWidth.toInt(),
            fontHeight = painter.fontLineSpacing,
            fontAscent = -painter.fontAscent.toFloat(),
            fontDescent = painter.fontLineSpacing - painter.fontAscent
        ).also { state.metrics = it }
    }

    // The delegate object itself is shared with the tap, pointer and screen-event handlers, so a
    // replacement emulator assigned after a resize is visible to all of them.
    val emulatorDelegate = remember { mutableStateOf<TerminalEmulator?>(session.emulator) }
    var emulatorState by emulatorDelegate
    var topRow by remember(state) { state.topRow }
    val selectionState = remember { TextSelectionState() }
    // Runs after every successful composition, mirroring whether a selection is showing into
    // state.
    SideEffect { state.isSelectingText.value = selectionState.isActive }
    // Emits the four selection coordinates as one list whenever any of them changes, and
    // SelectionCollector receives each list.
    LaunchedEffect(selectionState) {
        snapshotFlow {
            listOf(selectionState.selY1, selectionState.selY2, selectionState.selX1, selectionState.selX2)
        }
            .collect(SelectionCollector(state))
    }

    val canPaste = remember { mutableStateOf(false) }
    // The clipboard is checked once each time a selection opens, so canPaste is not refreshed
    // while the selection stays open.
    LaunchedEffect(selectionState.isActive) {
        if (selectionState.isActive) {
            canPaste.value = clipboard.getClipEntry() != null
        }
    }

    val isSelectingText = selectionState.isActive
    val scaleFactor = remember(state) { state.scaleFactor }
    val scrolledWithFinger = remember(state) { state.scrolledWithFinger }

    // Back is intercepted only while selecting or when mapped to Escape; an open selection takes
    // priority, so the first press closes it instead of sending Escape.
    val backHandlerState = rememberNavigationEventState(NavigationEventInfo.None)
    NavigationBackHandler(
        state = backHandlerState,
        isBackEnabled = isSelectingText || client.shouldBackButtonBeMappedToEscape,
    ) {
        if (isSelectingText) {
            selectionState.hide()
            client.copyModeChanged(false)
        } else if (client.shouldBackButtonBeMappedToEscape) {
            session.write("\u001b")
        }
    }

    var cursorBlinkerEnabled by remember { mutableStateOf(false) }
    var cursorBlinkState by remember { mutableStateOf(true) }
    var cursorBlinkerRate by remember { mutableIntStateOf(0) }

    // Restarts whenever the flag, the rate or the emulator changes; blinking runs only for rates
    // from 100 to 2000 ms with an emulator present, so the initial rate of 0 turns blinking off.
    LaunchedEffect(cursorBlinkerEnabled, cursorBlinkerRate, emulatorState) {
        val emulator = emulatorState

        if (cursorBlinkerEnabled && cursorBlinkerRate in 100..2000 && emulator != null) {
            emulator.setCursorBlinkingEnabled(true)
            while (isActive) {
                delay(cursorBlinkerRate.toLong())
                cursorBlinkState = !cursorBlinkState
                emulatorState!!.setCursorBlinkState(cursorBlinkState)
            }
        } else {
            emulatorState?.setCursorBlinkingEnabled(false)
        }
    }

    // Remembered once, and reads topRow, emulatorState and the selection through state delegates,
    // so each call sees current values. With no selection and auto-scroll on, the view snaps to
    // the bottom unless skipScrolling is set. Otherwise topRow moves up by the rows output has
    // scrolled, keeping the same text in view: topRow -5, scrollCounter 3, 100 transcript rows
    // gives 5 + 3 = 8 within 100, so topRow becomes -8 and the selection moves up 3 rows.
    val onScreenUpdated: (Boolean) -> Unit = remember {
        { skipScrolling ->
            val emulator = emulatorState
            if (emulator != null) {
                val transcriptRows = emulator.screen.activeTranscriptRows
                // The transcript can shrink, so a view deeper than it has to be clamped to the
                // oldest row first.
                if (topRow < -transcriptRows) {
                    topRow = -transcriptRows
                }
                if (!selectionState.isActive && !emulator.autoScrollDisabled) {
                    if (!skipScrolling && topRow != 0) {
                        topRow = 0
                    }
                } else {
                    val scrollCounter = emulator.scrollCounter
                    // Example: topRow -98, scrollCounter 3, 100 transcript rows gives 101 > 100,
                    // so the viewed text has left the transcript.
                    if (-topRow + scrollCounter > transcriptRows) {
                        // The selection has scrolled out of the transcript
                        if (selectionState.isActive) {
                            selectionState.hide()
                            client.copyModeChanged(false)
                        }
                        if (emulator.autoScrollDisabled) {
                            topRow = -transcriptRows
                        }
                    } else {
                        topRow -= scrollCounter
                        if (selectionState.isActive) {
                            selectionState.decrementYCursors(scrollCounter)
                        }
                    }
                }
                // Resetting the counter makes the next event count only scrolling that happened
                // after this one.
                emulator.clearScrollCounter()
            }
            // The repaint is requested even when there is no emulator yet.
            state.invalidate()
        }
    }

    LaunchedEffect(state) {
        // The collector also gets the emulator delegate, so it can update the emulator the rest of
        // this composable reads.
        state.screenEvents.collect(ScreenEventCollector(onScreenUpdated, emulatorDelegate))
    }

    val focusRequester = remember { FocusRequester() }

    // Zero or negative sizes are ignored. Example: width 1080 with font width 20 gives 54 columns;
    // height 800, line spacing plus ascent 30 and line spacing 25 give 770 / 25 = 30 rows; both
    // are floored at 4.
    fun updateSize(width: Int, height: Int) {
        if (width > 0 && height > 0) {
            val columns = maxOf(4, width / painter.fontWidth.toInt())
            val rows = maxOf(4, (height - painter.fontLineSpacingAndAscent) / painter.fontLineSpacing)

            // The session is resized only when there is no emulator yet or the grid changed, so a
            // layout pass at the same size is cheap.
            if (emulatorState == null || columns != emulatorState!!.columns || rows != emulatorState!!.rows) {
                session.updateSize(columns, rows, painter.fontWidth.toInt(), painter.fontLineSpacing)
                // The emulator is read again after the resize because the session may have created
                // or replaced it, and the view returns to the bottom row.
                emulatorState = session.emulator
                client.onEmulatorSet()
                topRow = 0
                state.invalidate()
            }
        }
    }

    BoxWithConstraints(
        modifier = modifier
            .pointerInput(state) {
                // Each new touch, even one already consumed by another handler, clears the flag
                // that records whether the view was scrolled by finger.
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    scrolledWithFinger.value = false
                }
            }
            .pointerInput(state, TapGestureHandler(selectionState, haptic, painter, client, emulatorDelegate, state.topRow, focusRequester))
            .pointerInput(
                state,
                isSelectingText,
                TerminalPointerInputHandler(isSelectingText, state, clipboard, emulatorDelegate, metrics, scrolledWithFinger)
            )
            .pointerInput(client, isSelectingText) {
                // Zoom multiplies the current scale and the client may then replace the result;
                // gestures are ignored while selecting or before an emulator exists, and the
                // detector restarts when the client or selection mode changes.
                detectTransformGestures(
                    panZoomLock = false,
                    onGesture = { _, _, zoom, _ ->
                        if (emulatorState == null || isSelectingText) return@detectTransformGestures
                        scaleFactor.floatValue *= zoom
                        scaleFactor.floatValue = client.onScale(scaleFactor.floatValue)
                    }
                )
            }
            .scroll(state, selectionState, metrics)
            .focusRequester(focusRequester)
            .terminalInput(state)
            .focusable(interactionSource = remember { MutableInteractionSource() })
            .onPreviewKeyEvent { event ->
                if (enableKeyLogging) {
                    client.logInfo("Terminal", "[Terminal] onPreviewKeyEvent($event)")
                }
                // With the workaround enabled, Ctrl+Space is consumed in the preview pass, so the
                // key handler below never receives it.
                if (client.shouldUseCtrlSpaceWorkaround
                    && event.key == Key.Spacebar && event.isCtrlPressed
                ) return@onPreviewKeyEvent true
                return@onPreviewKeyEvent false
            }
            .onKeyEvent(KeyEventHandler(enableKeyLogging, client, selectionState, state, coroutineScope))
    ) {
        // Constraints are in pixels; the effect below re-runs updateSize when they or the painter
        // change.
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight

        LaunchedEffect(maxWidth, maxHeight, painter) {
            updateSize(maxWidth, maxHeight)
        }

        CompositionLocalProvider(LocalEmulator provides emulatorState) {
            Layout(
                modifier = Modifier
                    .fillMaxSize()
                    .onGloballyPositioned { coordinates ->
                        state.layoutCoordinates = coordinates
                    }
                    .graphicsLayer {
                        // Drawing goes to an offscreen layer and is clipped to the terminal's
                        // bounds.
                        compositingStrategy = CompositingStrategy.Offscreen
                        clip = true
                    }
                    .renderTerminal(state, painter)
            ) { _, constraints ->
                layout(constraints.maxWidth, constraints.maxHeight) {}
            }
        }

        // The overlay is composed only when an emulator exists, because it needs its column, row
        // and transcript counts.
        emulatorState?.let { emulator ->
            TextSelectionOverlay(
                state = selectionState,
                fontWidth = painter.fontWidth,
                fontLineSpacing = painter.fontLineSpacing.toFloat(),
                topRow = topRow,
                maxColumns = emulator.columns,
                maxRows = emulator.rows,
                scrollRows = emulator.screen.activeTranscriptRows,
                leftHandleIcon = textSelectHandleLeft,
                rightHandleIcon = textSelectHandleRight,
                canPaste = canPaste.value,
                getSelectedText = {
                    val selectors = selectionState.selectors
                    emulator.screen.getSelectedText(selectors[2], selectors[0], selectors[3], selectors[1]).trimEnd()
                },
                onCopy = { text ->
                    coroutineScope.launch { session.onCopyTextToClipboard(text) }
                    selectionState.hide()
                    client.copyModeChanged(false)
                },
                onPaste = {
                    selectionState.hide()
                    client.copyModeChanged(false)
                    coroutineScope.launch { session.onPasteTextFromClipboard() }
                },
            ) { deltaRows ->
                val rows = emulator.screen.activeTranscriptRows
                // Dragging a selection handle past an edge scrolls the view, clamped to the same
                // range as the other scroll paths.
                topRow = (topRow + deltaRows).coerceIn(-rows, 0)
            }
        }
    }

    // Requested once on first composition so key events reach this terminal without a tap.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Combines two scroll sources, finger drags and mouse-wheel events, both moving state.topRow
 * within minus the transcript rows to 0 and repainting.
 */
private fun Modifier.scroll(
    state: TerminalState,
    selectionState: TextSelectionState,
    fontMetrics: FontMetrics,
): Modifier = this
    .then(
        Modifier.pointerInput(state, fontMetrics) {
            // The partial-row remainder lives in state, so leftover pixels persist when the
            // gesture detector restarts.
            var scrollRemainder by state.scrollRemainder
            coroutineScope {
                // While a selection is active, drags are left unconsumed and do not scroll.
                detectVerticalDragGestures { change, dragAmount ->
                    if (selectionState.isActive) return@detectVerticalDragGestures
                    change.consume()
                    scrollRemainder += dragAmount
                    // Scroll by whole rows and keep the rest for the next drag event
                    val deltaRows = (scrollRemainder / fontMetrics.fontHeight).toInt()
                    // Example: font height 25 and an accumulated 60 px give 2 rows and leave 10
                    // px; dragging down subtracts rows from topRow and moves back into the
                    // transcript.
                    if (deltaRows != 0) {
                        scrollRemainder -= deltaRows * fontMetrics.fontHeight
                        // Without an emulator the transcript counts as 0 rows, pinning topRow at
                        // 0.
                        val transcriptRows = state.session.emulator?.screen?.activeTranscriptRows ?: 0
                        state.topRow.intValue = (state.topRow.intValue - deltaRows).coerceIn(-transcriptRows, 0)
                        state.invalidate()
                    }
                }
            }
        }
    )
    .then(
        Modifier.pointerInput(Unit) {
            coroutineScope {
                // Loops for the lifetime of the pointer input, skipping every event that is not a
                // scroll or has no pointer change.
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent()
                        if (event.type != PointerEventType.Scroll) continue
                        val delta = event.changes.firstOrNull()?.scrollDelta?.y ?: continue
                        val transcriptRows = state.session.emulator?.screen?.activeTranscriptRows ?: 0
                        // The wheel delta is truncated to whole rows, so 0.5 scrolls nothing and
                        // 2.7 moves topRow by 2; a positive delta moves toward the bottom row.
                        state.topRow.intValue = (state.topRow.intValue + delta.toInt()).coerceIn(-transcriptRows, 0)
                        state.invalidate()
                    }
                }
            }
        }
    )

/**
 * Attaches the text input node that is built from the terminal state.
 */
private fun Modifier.terminalInput(state: TerminalState): Modifier = then(InputModifierNodeElement(state))
