package com.telmevel.nodegraph

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.time.ComparableTimeMark
import kotlinx.coroutines.CoroutineScope

/**
 * Gesture handler for the graph canvas.
 *
 * Pan, zoom, long-press, double-tap and click-away on the canvas are handled
 * within one awaitEachGesture {} block per gesture.
 */
internal class GraphEditorPointerHandler(
    private val state: GraphState,
    private val isViewOnly: Boolean,
    private val settings: GraphSettings,
    private val canvasMenuPos: MutableState<Offset>,
    private val showCanvas: MutableState<Boolean>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Scope for the long-press timer jobs, bound to this pointer-input coroutine's context.
        val coroutineScope = CoroutineScope(coroutineContext)
        // Time of the previous tap, kept across gestures for double-tap detection.
        val lastTapTime: Ref.ObjectRef<ComparableTimeMark?> = Ref.ObjectRef()
        // Each iteration spans one gesture, from first down until all pointers are up. Locals
        // inside handleTapAndDrag reset per gesture, while lastTapTime and coroutineScope persist.
        // Long-press jobs launched in coroutineScope are children of this coroutine's job, so they
        // end when it is cancelled.
        awaitEachGesture {
            handleTapAndDrag(
                coroutineScope = coroutineScope,
                state = state,
                isViewOnly = isViewOnly,
                lastTapTime = lastTapTime,
                settings = settings,
                canvasMenuPos = canvasMenuPos,
                showCanvas = showCanvas
            )
        }
    }
}
