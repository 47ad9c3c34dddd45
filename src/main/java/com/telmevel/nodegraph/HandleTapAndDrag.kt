package com.telmevel.nodegraph

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.time.ComparableTimeMark
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drives one pointer-gesture lifecycle: launches a parallel coroutine that triggers
 * long-press after [AwaitPointerEventScope.viewConfiguration]'s long-press timeout,
 * runs the pan/zoom loop on the foreground, then — if neither a drag nor a
 * long-press claimed the gesture — falls through to tap handling.
 *
 * The gesture tracks two flags:
 *
 * - `dragStarted`      — set as soon as pan/zoom movement exceeds touch-slop
 * - `longPressHandled` — set when the timer fires without a prior drag
 *
 * Tap handling (not in view-only mode):
 * - Within 300 ms of the last tap → double-tap: insert a reroute node on the wire
 *   under the pointer if configured, and reset the tap timestamp.
 * - Otherwise record the tap timestamp.
 * - Then [GraphState.deselectAll] + [GraphState.dismissWireSearch].
 */
internal suspend fun AwaitPointerEventScope.handleTapAndDrag(
    coroutineScope: CoroutineScope,
    state: GraphState,
    isViewOnly: Boolean,
    lastTapTime: Ref.ObjectRef<ComparableTimeMark?>,
    settings: GraphSettings,
    canvasMenuPos: MutableState<Offset>,
    showCanvas: MutableState<Boolean>
) {
    // A down already consumed by another handler starts no canvas gesture.
    val down = awaitFirstDown(requireUnconsumed = true)
    var accScale = 1f
    var accPan = Offset.Zero
    val touchSlop = viewConfiguration.touchSlop
    val longPressHandled = Ref.BooleanRef()
    val dragStarted = Ref.BooleanRef()
    val downPos = down.position

    // Long-press coroutine — fires after the long-press timeout unless cancelled by a drag.
    val job = coroutineScope.launch {
        awaitLongPress(
            this@handleTapAndDrag,
            dragStarted,
            isViewOnly,
            longPressHandled,
            settings,
            state,
            downPos,
            canvasMenuPos,
            showCanvas
        )
    }

    // Pan/zoom loop — runs on the foreground while the long-press coroutine races.
    var dragging = false
    while (true) {
        val event = awaitPointerEvent()
        // Stop when any change of this event has already been consumed.
        if (event.changes.any { it.isConsumed }) {
            break
        }

        val zoomChange = event.calculateZoom()
        val panChange = event.calculatePan()

        // — Drag detection ————————————————————————————————————————————————
        // Accumulate movement; once it exceeds touch-slop cancel the
        // long-press timer and move into active-drag mode.
        if (!dragging) {
            accScale *= zoomChange
            accPan += panChange
            // Zoom is turned into a pixel distance so it can be compared with the slop. For
            // example, accScale 1.1 with a centroid size of 100 gives 10.
            val panMoved = accPan.getDistance() > touchSlop
            val zoomMoved =
                abs(1f - accScale) * event.calculateCentroidSize(useCurrent = false) > touchSlop

            if (zoomMoved || panMoved) {
                dragStarted.element = true
                // Cancelling here stops the long press from firing mid-drag. awaitLongPress also
                // checks dragStarted in case the cancel arrives late.
                job.cancel()
                dragging = true
            }
        }

        if (dragging) {
            val centroid = event.calculateCentroid(useCurrent = false)
            if (zoomChange != 1f || panChange != Offset.Zero) {
                val oldScale = state.scale
                val newScale = (state.scale * zoomChange).coerceIn(0.1f, 5f)
                // This zooms about the centroid and then adds the pan. With centroid (100,100),
                // offset (0,0) and scale 1→2, the offset becomes (-100,-100), so graph point
                // (100,100) stays on screen at (100,100).
                state.panOffset =
                    centroid + (state.panOffset - centroid) * (newScale / oldScale) + panChange
                state.scale = newScale
            }
            // Consume only the changes that actually moved.
            event.changes.forEach { if (it.positionChanged()) it.consume() }
        }

        // The gesture ends only when every pointer is up. A lifted finger in a multi-touch gesture
        // keeps the loop going.
        if (event.changes.none { it.pressed }) {
            break
        }
    }
    // This cancel covers gestures that end before the timeout without dragging.
    job.cancel()

    // — Tap completion —————————————————————————————————————————————————
    if (!dragStarted.element && !longPressHandled.element && !isViewOnly) {
        val now = TimeSource.Monotonic.markNow()
        val prev = lastTapTime.element
        if (prev != null && prev.elapsedNow() < 300.milliseconds) {
            if (settings.rerouteWireOnDoubleTap) {
                val wire = state.findWireAtScreenPosition(downPos)
                if (wire != null) {
                    state.insertRerouteNode(wire.connection, wire.graphPosition)
                }
            }
            // Clearing the mark makes a third quick tap start a new pair instead of another double
            // tap.
            lastTapTime.element = null
        } else {
            lastTapTime.element = now
        }
        // This runs for single and double taps alike.
        state.deselectAll()
        state.dismissWireSearch()
    }
}
