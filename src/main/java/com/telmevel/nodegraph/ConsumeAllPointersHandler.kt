/*
 * Swallows pointer input for each gesture until its last pointer lifts, so handlers below never
 * see an unconsumed change.
 */
package com.telmevel.nodegraph

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Consumes every pointer change of each gesture
internal object ConsumeAllPointersHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // The loop ends only once no pointer is pressed, so the release event is consumed too.
            do {
                val event = awaitPointerEvent()
                event.changes.forEach { it.consume() }
            } while (event.changes.any { it.pressed })
        }
    }
}
