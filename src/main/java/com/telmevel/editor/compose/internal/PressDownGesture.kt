/*
 * Reports the position of each first press and, when onUp is given, calls it once that same
 * pointer lifts, so other pointers going up do not end the wait.
 */
package com.telmevel.editor.compose.internal

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectPressDownGesture(
    onDown: TapOnPosition,
    onUp: (() -> Unit)? = null
) {
    awaitEachGesture {
        // Accepts downs that other handlers have already consumed.
        val down = awaitFirstDown(requireUnconsumed = false)
        onDown.onEvent(down.position)

        if (onUp != null) {
            var up = awaitPointerEvent()

            // Keep waiting until the initial pointer is released
            while (up.changes.any { it.id == down.id && it.pressed }) {
                up = awaitPointerEvent()
            }

            onUp()
        }
    }
}
