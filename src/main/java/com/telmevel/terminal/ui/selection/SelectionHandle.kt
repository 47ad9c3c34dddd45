/*
 * Draws a draggable selection-handle icon placed so that a pivot point inside it sits on the given
 * anchor, and swaps to the opposite side's icon when the requested side would run off the edge.
 * The measured icon size feeds back into the offset and the side chosen. During a drag, positions
 * are reported as the anchor at drag start plus the accumulated drag deltas.
 */
package com.telmevel.terminal.ui.selection

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun SelectionHandle(
    orientation: HandleOrientation,
    anchorX: Float,
    anchorY: Float,
    maxWidth: Float,
    leftIcon: ImageVector,
    rightIcon: ImageVector,
    modifier: Modifier = Modifier,
    tint: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
    onDragStart: () -> Unit = {},
    onDragPosition: (x: Float, y: Float) -> Unit,
    onDragEnd: () -> Unit = {},
) {
    // Starts as a 48x48 guess. The first onSizeChanged call replaces it with the measured size,
    // padding included, which recomposes and recomputes the flip and the offset.
    var iconSize by remember { mutableStateOf(IntSize(48, 48)) }
    val flippedOrientation = rememberFlippedOrientation(anchorX, orientation, iconSize.width, maxWidth)
    val iconDrawable = if (flippedOrientation == HandleOrientation.LEFT) leftIcon else rightIcon

    // The pivot sits three quarters across for LEFT and one quarter across for RIGHT. For a width
    // of 48, an anchorX of 100 and LEFT, displayX = 100 - 36 = 64.
    val pivotRatio = when (flippedOrientation) {
        HandleOrientation.LEFT -> 0.75f
        HandleOrientation.RIGHT -> 0.25f
    }

    val displayX = (anchorX - iconSize.width * pivotRatio).roundToInt()
    val displayY = anchorY.roundToInt()

    // These are held in remembered state objects so that values written in one gesture callback
    // are seen by the later callbacks of the same drag.
    val dragBaseX = remember { mutableStateOf(0f) }
    val dragBaseY = remember { mutableStateOf(0f) }
    val dragTranslationX = remember { mutableStateOf(0f) }
    val dragTranslationY = remember { mutableStateOf(0f) }

    // pointerInput is keyed on Unit, so its block is never restarted. These wrappers let the
    // gesture callbacks read the current anchor and callback instead of the ones from the first
    // composition.
    val latestAnchorX by rememberUpdatedState(anchorX)
    val latestAnchorY by rememberUpdatedState(anchorY)
    val latestOnDragPosition by rememberUpdatedState(onDragPosition)

    Box(
        modifier = modifier
            .offset { IntOffset(displayX, displayY) }
            .onSizeChanged { iconSize = it }
            .pointerInput(Unit) {
                // The base is frozen at drag start, so anchor updates from the parent mid-drag do
                // not add to the deltas. With a base of (100, 200) and drags of (5, 3) then (2,
                // 0), it reports (105, 203) then (107, 203). A cancelled drag is handled like an
                // end.
                detectDragGestures(
                    onDragStart = {
                        dragBaseX.value = latestAnchorX
                        dragBaseY.value = latestAnchorY
                        dragTranslationX.value = 0f
                        dragTranslationY.value = 0f
                        onDragStart()
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        dragTranslationX.value += dragAmount.x
                        dragTranslationY.value += dragAmount.y
                        latestOnDragPosition(
                            dragBaseX.value + dragTranslationX.value,
                            dragBaseY.value + dragTranslationY.value,
                        )
                    },
                    onDragEnd = {
                        dragTranslationX.value = 0f
                        dragTranslationY.value = 0f
                        onDragEnd()
                    },
                    onDragCancel = {
                        dragTranslationX.value = 0f
                        dragTranslationY.value = 0f
                        onDragEnd()
                    },
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The padding enlarges the touch area and is part of the measured size the pivot ratios
        // apply to.
        Icon(
            imageVector = iconDrawable,
            contentDescription = "Selection handle",
            modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 12.dp),
            tint = tint,
        )
    }
}

// Flips the handle to the other side when it would extend past the left edge or past maxWidth.
@Composable
private fun rememberFlippedOrientation(
    anchorX: Float,
    orientation: HandleOrientation,
    iconWidth: Int,
    maxWidth: Float,
): HandleOrientation {
    return when (orientation) {
        HandleOrientation.LEFT -> {
            // For an anchorX of 20 and a width of 48, 20 - 36 = -16 is less than 0, so the handle
            // switches to RIGHT.
            if (anchorX - iconWidth * 0.75f < 0f) HandleOrientation.RIGHT else HandleOrientation.LEFT
        }
        HandleOrientation.RIGHT -> {
            // RIGHT is tested against 0.75 of the width because its 0.25 pivot leaves three
            // quarters of the icon right of the anchor.
            if (anchorX + iconWidth * 0.75f > maxWidth) HandleOrientation.LEFT else HandleOrientation.RIGHT
        }
    }
}
