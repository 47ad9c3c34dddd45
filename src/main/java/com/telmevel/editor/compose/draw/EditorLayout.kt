/*
 * Builds the editor's one composable surface: a Box holding a Layout with no children, whose
 * modifier chain handles all input, drawing and scrolling for a CodeEditorState. Two launched
 * effects drive the caret. One sets an isTyping flag for 400 ms after each cursor emission. The
 * other loops a fade of state.cursorAlpha and holds it at full opacity while that flag is set.
 * Taps and pinches turn into cursor moves and font-size changes on the state. editorScroll passes
 * drag deltas to state.scrollBy, and any delta that scrolls nothing goes to the overscroll effect
 * that the Box shares.
 */
package com.telmevel.editor.compose.draw

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.rememberScrollable2DState
import androidx.compose.foundation.gestures.scrollable2D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.overscroll
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

import com.telmevel.editor.compose.CodeEditorState
import com.telmevel.editor.compose.EditorDefaults
import com.telmevel.editor.compose.input.InputEnvironment
import com.telmevel.editor.compose.input.editorInput
import com.telmevel.editor.compose.input.rememberInputEnvironmentDetector
import com.telmevel.editor.compose.renderer.renderEditor
import com.telmevel.editor.compose.scroll.drawHorizontalScrollbar
import com.telmevel.editor.compose.scroll.drawVerticalScrollbar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun EditorLayout(
    modifier: Modifier,
    state: CodeEditorState,
    editable: Boolean,
    showLineNumber: Boolean,
    pinLineNumber: Boolean,
    fontFamily: FontFamily,
    fontSize: TextUnit
) {
    val hapticFeedback = LocalHapticFeedback.current
    val focusRequester = remember { FocusRequester() }
    val overscrollEffect = rememberOverscrollEffect()

    val inputEnvironmentDetector = rememberInputEnvironmentDetector()
    // Detection runs in a coroutine, so the value stays null until detect() returns; callers below
    // fall back to no hardware keyboard and to the no-pointer scroll branch.
    val inputEnvironment = produceState<InputEnvironment?>(initialValue = null, inputEnvironmentDetector) {
        value = inputEnvironmentDetector.detect()
    }

    // Holds the blink phase across loop passes, starting fully visible at 1f.
    val animatable = remember { Animatable(1f) }
    // Recreate this blink task when the cursor position changes at this time.
    // This is so that the cursor is unconditionally on after the cursor position is moved.
    var cursorJob: Job? = null
    var isTyping by remember { mutableStateOf(false) }

    // Keyed on Unit, so it collects for the life of the composable. Each emission it handles keeps
    // isTyping true for 400 ms, which the blink loop checks before each fade cycle.
    LaunchedEffect(Unit) {
        state.content.cursor.collect {
            isTyping = true
            delay(400)

            isTyping = false
        }
    }

    // Restarts when editability changes or the cursor flow instance changes. When not editable, no
    // blink job is started and cursorAlpha is left at whatever value it last had.
    LaunchedEffect(state.editable, state.content.cursor) {
        cursorJob?.cancel()

        if (state.editable) {
            // Each pass is one full blink of 1000 ms: 500 ms fading to 0, then 500 ms back to 1.
            // isTyping is read only at the start of a pass, so typing mid-fade takes effect after
            // up to one cycle.
            cursorJob = launch(Dispatchers.Default) {
                while (true) {
                    // Keep the cursor fully visible while the user is typing
                    while (isTyping) {
                        state.cursorAlpha = 1f
                        delay(500)
                    }

                    // The block callback runs on every animation frame, copying the animated value
                    // into state so drawing can read it.
                    animatable.animateTo(
                        targetValue = 0f,
                        animationSpec = tween(durationMillis = 500),
                        block = {
                            state.cursorAlpha = this.value
                        }
                    )

                    animatable.animateTo(
                        targetValue = 1f,
                        animationSpec = tween(durationMillis = 500),
                        block = {
                            state.cursorAlpha = this.value
                        }
                    )
                }
            }
        }
    }

    val density = LocalDensity.current

    // propagateMinConstraints passes the Box's minimum size down to the Layout, and overscroll
    // here draws the effect that editorScroll feeds.
    Box(
        modifier = modifier.overscroll(overscrollEffect),
        propagateMinConstraints = true
    ) {
        // Read inside drawWithCache below, so each cursor emission invalidates that cache and
        // redraws the caret.
        val cursorState = state.content.cursor.collectAsState()

        // The Layout has no content, so EditorMeasurePolicy alone sets its size. focusRequester
        // comes before focusable so that requestFocus in onTap targets this node.
        Layout(
            modifier = Modifier
                .matchParentSize()
                .focusRequester(focusRequester)
                .editorInput(state, inputEnvironment.value?.hasHardwareKeyboard ?: false, editable)
                .focusable(interactionSource = remember { MutableInteractionSource() })
                .pointerInput(Unit) {
                    // Zoom is a per-event scale factor, so sizes compound, for example 14 times
                    // 1.1 gives 15.4, and a second 1.1 step gives about 16.9.
                    detectTransformGestures { _, _, zoom, _ ->
                        if (zoom != 1f) {
                            state.fontSize *= zoom
                        }
                    }
                }
                .pointerInput(state) {
                    // All three gestures map the offset to a cursor position the same way. Only a
                    // single tap also requests focus, and only a long press also gives haptic
                    // feedback.
                    detectTapGestures(
                        onDoubleTap = { offset ->
                            val cursorAt = state.calculateCursorPositionFromScreenOffset(offset)
                            state.moveCursor(cursorAt)
                        },
                        onLongPress = { offset ->
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)

                            val cursorAt = state.calculateCursorPositionFromScreenOffset(offset)
                            state.moveCursor(cursorAt)
                        },
                        onTap = { offset ->
                            focusRequester.requestFocus()

                            val cursorAt = state.calculateCursorPositionFromScreenOffset(offset)
                            state.moveCursor(cursorAt)
                        }
                    )
                }
                .graphicsLayer {
                    // Renders the whole chain into an offscreen buffer first, so any alpha or
                    // blend modes used while drawing combine only with this layer's own pixels.
                    compositingStrategy = CompositingStrategy.Offscreen
                }
                .drawVerticalScrollbar(state)
                .drawHorizontalScrollbar(state)
                .drawWithCache {
                    EditorDefaults.drawCursor(this, state, cursorState.value, pinLineNumber)
                }
                .renderEditor(
                    state = state,
                    showLineNumber = showLineNumber,
                    pinLineNumber = pinLineNumber,
                    fontFamily = fontFamily,
                    fontSize = fontSize
                )
                .editorScroll(state, inputEnvironment.value, overscrollEffect),
            measurePolicy = EditorMeasurePolicy
        )
    }
}

/**
 * composed lets the scroll state be remembered per use site. The environment can be null while
 * detection is pending, which selects the else branch.
 */
private fun Modifier.editorScroll(
    state: CodeEditorState,
    inputEnvironment: InputEnvironment?,
    overscrollEffect: OverscrollEffect? = null
) = composed {
    if (inputEnvironment != null && inputEnvironment.hasPointerDevice) {
        Modifier.scrollable2D(
            state = rememberScrollable2DState { delta ->
                val before = state.scrollState.offset
                // consumed is measured from the real change in offset rather than taken from
                // delta, so clamping inside scrollBy shows up as a smaller or zero vector.
                state.scrollBy(delta)
                val consumed = state.scrollState.offset - before
                // Report the whole delta as consumed once the editor actually moved
                if (consumed.getDistanceSquared() != 0f) delta else consumed
            },
            overscrollEffect = overscrollEffect
        )
    } else {
        Modifier.scrollable2D(
            state = rememberScrollable2DState { delta ->
                val before = state.scrollState.offset
                state.scrollBy(delta)
                val consumed = state.scrollState.offset - before
                // Same rule as above. For example, a delta of (0, 30) that moves the editor by
                // only 10 still returns (0, 30), so overscroll gets nothing. If nothing moves, the
                // zero vector is returned and the whole delta reaches the overscroll effect.
                if (consumed.getDistanceSquared() != 0f) delta else consumed
            },
            overscrollEffect = overscrollEffect
        )
    }
}
