/*
 * Draws a grid of terminal extra-key buttons and turns raw pointer events on each button into
 * clicks, auto-repeat, special-key long presses and swipe-up popup keys. ExtraKeys lays out one
 * equally weighted Row per matrix row and one equally weighted cell per button. Each cell keeps
 * its own pressed flag, shown popup key, long-press Job and long-press count in remembered state.
 * A press starts a coroutine through onPress, an upward swipe may swap in the popup key, and the
 * release goes to onRelease, which reads the long-press count to decide whether a click is still
 * owed. Clicks reach the client through dispatchClick, with haptics chosen by doHapticIfNeeded.
 */
package com.telmevel.terminal.ui.extrakeys

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Toolbar of extra keys. Renders the matrix taken from [ExtraKeysInfo], binds
 * special-button state to each cell through [derivedStateOf], and dispatches
 * clicks/long-presses through the [ExtraKeysClient].
 */
@Composable
fun ExtraKeys(
    extraKeysInfo: ExtraKeysInfo,
    client: ExtraKeysClient = rememberExtraKeysClient { },
    state: ExtraKeysState = rememberExtraKeysState(),
    modifier: Modifier = Modifier,
) {
    val matrix = extraKeysInfo.matrix
    // An empty matrix draws nothing at all, not even the bottom padding.
    if (matrix.isEmpty()) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 3.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // Every row gets weight 1f, so rows share the Column's height equally however many buttons
        // each holds; within a row, cells also share the width equally.
        matrix.forEach { row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(1.dp),
                verticalAlignment = Alignment.Top,
            ) {
                row.forEach { btn ->
                    ExtraKeyButtonCell(
                        button = btn,
                        state = state,
                        client = client,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

@Composable
private fun ExtraKeyButtonCell(
    button: ExtraKeyButton,
    state: ExtraKeysState,
    client: ExtraKeysClient,
    modifier: Modifier = Modifier,
) {
    val haptics = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    // valueOf is reached only when isSpecialButton accepted the key, and the result is remembered
    // per key so the enum lookup is not repeated on every recomposition.
    val isSpecial = state.isSpecialButton(button.key)
    val specialType = remember(button.key) {
        if (isSpecial) SpecialButton.valueOf(button.key) else null
    }
    // Wrapping the map lookup in derivedStateOf ties the colors to this one special button's
    // value; non-special keys have a null type and always yield null.
    val specialState = remember(specialType) {
        derivedStateOf {
            specialType?.let { state.specialButtons[it]?.value }
        }
    }
    // Per-cell gesture state: the pressed highlight, the popup key currently shown (null when
    // none), the pending long-press coroutine, and how many long-press actions fired during the
    // current touch.
    var isPressed by remember { mutableStateOf(false) }
    var popupButton by remember { mutableStateOf<ExtraKeyButton?>(null) }
    var longPressJob by remember { mutableStateOf<Job?>(null) }
    var longPressCount by remember { mutableIntStateOf(0) }
    val scheme = MaterialTheme.colorScheme
    Box(modifier = modifier) {
        // onClick is left empty because every click comes from the pointerInput handler below,
        // which consumes each event it handles.
        Button(
            onClick = {},
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(button) {
                    // pointerInput is keyed on button, so the gesture loop restarts with fresh
                    // captures if the cell gets a different button; swipeStartY carries the press
                    // position across the events of one gesture.
                    var swipeStartY = 0f
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent()
                            // Only the first pointer change is tracked; events with no changes are
                            // skipped.
                            val change = event.changes.firstOrNull() ?: continue
                            when (event.type) {
                                PointerEventType.Press -> {
                                    swipeStartY = change.position.y
                                    onPress(
                                        scope = scope,
                                        isPressed = { isPressed = true },
                                        cancelJob = { longPressJob?.cancel(); longPressJob = null },
                                        state = state,
                                        button = button,
                                        isSpecial = isSpecial,
                                        client = client,
                                        haptics = haptics,
                                        resetLongCount = { longPressCount = 0 },
                                        incrementLongCount = { longPressCount++ },
                                        setLongPressJob = { longPressJob = it },
                                    )
                                    change.consume()
                                }

                                PointerEventType.Move -> {
                                    // Pointer y grows downward, so dy is negative when the finger
                                    // moves up; for example, a start of 100f and a current 55f
                                    // give dy = -45f, past the 40f threshold, so the popup
                                    // appears.
                                    val dy = change.position.y - swipeStartY
                                    if (button.popup != null) {
                                        // Swiping up past the threshold shows the popup key; swiping back down hides it.
                                        if (popupButton == null && dy < -POPUP_SWIPE_THRESHOLD) {
                                            // Showing the popup cancels any pending repeat or
                                            // special long press and drops the pressed highlight,
                                            // so the release sends the popup key instead.
                                            longPressJob?.cancel()
                                            longPressJob = null
                                            isPressed = false
                                            popupButton = button.popup
                                        } else if (popupButton != null && dy > 0f) {
                                            // Any position below the start point hides the popup
                                            // and restores the highlight; no new long-press job is
                                            // started here, so nothing repeats before release.
                                            isPressed = true
                                            popupButton = null
                                        }
                                    }
                                    change.consume()
                                }

                                PointerEventType.Release -> {
                                    // wasLongPress and totalDragY are sampled from this cell's
                                    // state at release time, before onRelease cancels the job and
                                    // resets the count.
                                    onRelease(
                                        isSpecial = isSpecial,
                                        button = button,
                                        state = state,
                                        scope = scope,
                                        isPressed = { isPressed = false },
                                        popupButton = popupButton,
                                        cancelJob = { longPressJob?.cancel(); longPressJob = null },
                                        client = client,
                                        haptics = haptics,
                                        resetCount = { longPressCount = 0 },
                                        popupCleared = { popupButton = null },
                                        wasLongPress = longPressCount > 0,
                                        totalDragY = popupButton != null,
                                    )
                                    change.consume()
                                }

                                // Leaving the button or an unknown event type resets every piece
                                // of gesture state, including any popup that is shown.
                                PointerEventType.Exit, PointerEventType.Unknown -> {
                                    isPressed = false
                                    longPressJob?.cancel()
                                    longPressJob = null
                                    longPressCount = 0
                                    popupButton = null
                                    change.consume()
                                }

                                else -> Unit
                            }
                        }
                    }
                },
            colors = ButtonDefaults.buttonColors(
                containerColor = effectiveBgColor(specialButton = isSpecial, scheme = scheme, specialState = specialState, isPressed = { isPressed }),
                contentColor = effectiveTextColor(specialButton = isSpecial, scheme = scheme, specialState = specialState),
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            // Label casing follows state.buttonTextAllCaps; the popup label applies the same rule.
            val label = if (state.buttonTextAllCaps) button.display.uppercase() else button.display
            Text(
                text = label,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        if (popupButton != null) {
            // popupButton is a delegated var, so it cannot be smart-cast and is copied into pb.
            val pb = popupButton!!
            // The popup is anchored at the cell's top center and shifted up by 120 pixels.
            Popup(alignment = Alignment.TopCenter, offset = IntOffset(0, -120)) {
                Box(
                    modifier = Modifier
                        .defaultMinSize(minWidth = 48.dp, minHeight = 48.dp)
                        .background(scheme.primary),
                    contentAlignment = Alignment.Center,
                ) {
                    val label = if (state.buttonTextAllCaps) pb.display.uppercase() else pb.display
                    Text(
                        text = label,
                        color = scheme.onPrimary,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

/**
 * Priority order: an active special button beats the pressed highlight, which beats the
 * transparent default; for example, an active special key that is also pressed is drawn in
 * primary.
 */
private fun effectiveBgColor(specialButton: Boolean, scheme: ColorScheme, specialState: State<SpecialButtonState?>, isPressed: () -> Boolean): Color {
    if (specialButton) {
        val st = specialState.value
        if (st != null && st.isActive) return scheme.primary
    }
    if (isPressed()) return scheme.surfaceDim
    return Color.Transparent
}

/**
 * The text switches to onPrimary to contrast with the primary background used for active special
 * buttons.
 */
private fun effectiveTextColor(specialButton: Boolean, scheme: ColorScheme, specialState: State<SpecialButtonState?>): Color {
    if (specialButton) {
        val st = specialState.value
        if (st != null && st.isActive) return scheme.onPrimary
    }
    return scheme.onSurface
}

/**
 * If the client reports that it handled the feedback, the default keyboard tap is not added on top
 * of it.
 */
private fun doHapticIfNeeded(client: ExtraKeysClient, haptics: HapticFeedback, button: ExtraKeyButton) {
    if (client.performExtraKeyButtonHapticFeedback(button)) return
    haptics.performHapticFeedback(HapticFeedbackType.KeyboardTap)
}

/**
 * Haptic feedback is issued before the client receives the click; this is called from coroutines
 * launched in onPress and onRelease.
 */
private suspend fun dispatchClick(client: ExtraKeysClient, haptics: HapticFeedback, button: ExtraKeyButton) {
    doHapticIfNeeded(client, haptics, button)
    client.onExtraKeyButtonClick(button)
}

private fun onPress(
    scope: CoroutineScope,
    isPressed: () -> Unit,
    cancelJob: () -> Unit,
    state: ExtraKeysState,
    button: ExtraKeyButton,
    isSpecial: Boolean,
    client: ExtraKeysClient,
    haptics: HapticFeedback,
    resetLongCount: () -> Unit,
    incrementLongCount: () -> Unit,
    setLongPressJob: (Job?) -> Unit,
) {
    // Order matters: the count is reset and the previous job cancelled before a new job is
    // launched, so a stale repeat loop cannot keep raising this touch's count.
    isPressed()
    resetLongCount()
    cancelJob()
    // Keys that are neither repetitive nor special launch a job that ends at once, leaving their
    // click to onRelease.
    val job = scope.launch {
        if (state.repetitiveKeys.contains(button.key)) {
            // Auto-repeat: after longPressTimeoutMs the key is sent every longPressRepeatDelayMs
            // until release cancels the job; with, say, a 400 ms timeout and a 100 ms delay,
            // holding for 650 ms sends clicks at 400, 500 and 600 ms.
            delay(state.longPressTimeoutMs)
            while (isActive) {
                // Incrementing before each click marks the touch as a long press, so the release
                // does not add one more click.
                incrementLongCount()
                dispatchClick(client, haptics, button)
                delay(state.longPressRepeatDelayMs)
            }
        } else if (isSpecial) {
            // A special key held past the timeout gets its long-press action once, and the raised
            // count makes the release skip the ordinary special click.
            delay(state.longPressTimeoutMs)
            if (isActive) {
                doHapticIfNeeded(client, haptics, button)
                state.onSpecialButtonLongPress(button.key)
                incrementLongCount()
            }
        }
    }
    setLongPressJob(job)
}

private fun onRelease(
    isSpecial: Boolean,
    button: ExtraKeyButton,
    state: ExtraKeysState,
    scope: CoroutineScope,
    isPressed: () -> Unit,
    popupButton: ExtraKeyButton?,
    cancelJob: () -> Unit,
    client: ExtraKeysClient,
    haptics: HapticFeedback,
    resetCount: () -> Unit,
    popupCleared: () -> Unit,
    wasLongPress: Boolean,
    totalDragY: Boolean,
) {
    isPressed()
    cancelJob()

    // The popup path takes precedence: a shown popup key is sent even after a long press, and the
    // pressed key itself is not sent.
    if (totalDragY && popupButton != null) {
        popupButton.let {
            popupCleared()
            scope.launch { dispatchClick(client, haptics, it) }
        }
    } else if (!wasLongPress) {
        // Special keys change state synchronously through onSpecialButtonClick, while ordinary
        // keys are sent from a launched coroutine.
        if (isSpecial) {
            doHapticIfNeeded(client, haptics, button)
            state.onSpecialButtonClick(button.key)
        } else scope.launch { dispatchClick(client, haptics, button) }
    }
    // The count is reset last so the next touch starts from zero.
    resetCount()
}

/**
 * A distance in pixels, because pointer positions are in pixels; it is compared against upward
 * movement as dy < -threshold.
 */
private const val POPUP_SWIPE_THRESHOLD = 40f
