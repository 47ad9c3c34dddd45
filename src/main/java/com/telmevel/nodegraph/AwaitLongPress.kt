package com.telmevel.nodegraph

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Completes after [pointerScope]'s long-press timeout.
 * Unless a drag has started or the editor is in view-only mode, marks the
 * long press as handled and then either removes the wire under [downPos]
 * (when enabled in [settings]) or opens the canvas menu at [downPos].
 */
internal suspend fun awaitLongPress(
    pointerScope: AwaitPointerEventScope,
    dragStarted: Ref.BooleanRef,
    isViewOnly: Boolean,
    longPressHandled: Ref.BooleanRef,
    settings: GraphSettings,
    state: GraphState,
    downPos: Offset,
    canvasMenuPos: MutableState<Offset>,
    showCanvas: MutableState<Boolean>,
) {
    delay(pointerScope.viewConfiguration.longPressTimeoutMillis)

    // Both flags are checked again after the delay because the timer can resume before the drag
    // loop cancels it.
    if (dragStarted.element || isViewOnly) {
        return
    }

    // This is set before acting so that tap completion in handleTapAndDrag skips this gesture.
    longPressHandled.element = true

    val wireHit = if (settings.deleteWireOnLongPress) {
        state.findWireAtScreenPosition(downPos, 28f)
    } else {
        null
    }

    if (wireHit != null) {
        state.removeConnection(wireHit.connection.id)
    } else {
        canvasMenuPos.value = downPos
        showCanvas.value = true
    }
}
