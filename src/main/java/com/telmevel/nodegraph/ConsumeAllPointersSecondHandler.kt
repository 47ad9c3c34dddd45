/*
 * Consumes pointer changes, but only in the first event of each gesture.
 */
package com.telmevel.nodegraph

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Consumes every pointer change of each gesture
private object ConsumeAllPointersSecondHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // Later events stay unconsumed, because awaitEachGesture waits for every pointer to
            // lift before it runs this block again.
            awaitPointerEvent().changes.forEach { it.consume() }
        }
    }
}
