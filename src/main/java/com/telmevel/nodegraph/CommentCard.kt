/*
 * Draws one comment box as a card placed and sized in graph units: a coloured header row with the
 * title and a menu button, a text field for the body, and a corner handle. Dragging the title runs
 * moveCommentGesture and dragging the handle runs resizeCommentGesture. Both gestures share
 * accumulatedDelta, and the resize gesture also receives startSize. Body edits go straight to
 * state.updateComment. With readOnly the gestures, the menu button and the handle are left out,
 * and the body field becomes read-only.
 */
package com.telmevel.nodegraph

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telmevel.nodegraph.icon.Icons
import com.telmevel.nodegraph.icon.more
import kotlin.math.roundToInt

/**
 * A comment box behind the nodes, in graph units: its header moves it, the corner handle resizes
 * it, the body holds its text, and the header button opens its menu ([onMenu]).
 */
@Composable
internal fun CommentCard(
    state: GraphState,
    comment: CommentData,
    colors: GraphColors,
    readOnly: Boolean,
    onMenu: () -> Unit,
) {
    // Remembered for the card's lifetime, so it survives the recompositions that a drag causes.
    // The same holder is passed to both the move and the resize gesture.
    val accumulatedDelta = remember { mutableStateOf(Offset.Zero) }
    // Seeded from the comment's size only when the card first composes; later recompositions do
    // not re-read comment.size. Only resizeCommentGesture receives it.
    val startSize = remember { mutableStateOf(comment.size) }
    val shape = RoundedCornerShape(6.dp)
    // Position and size are in graph units, because GraphEditor composes this card under a density
    // of 1 inside its scaled layer. For example, a comment at (120.4, 80.6) is placed at (120,
    // 81).
    Box(
        Modifier
            .offset { IntOffset(comment.position.x.roundToInt(), comment.position.y.roundToInt()) }
            .size(comment.size.width.dp, comment.size.height.dp)
            .background(comment.color, shape)
            .border(1.dp, comment.color.copy(alpha = 1f), shape)
    ) {
        Column(Modifier.fillMaxSize()) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(HEADER_HEIGHT.dp)
                    .background(comment.color.copy(alpha = 0.8f), RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the title text carries the move gesture, and its weight fills the row
                // beside the menu button. Keying pointerInput on comment.id restarts the gesture
                // only when a different comment takes this slot.
                Text(
                    comment.title,
                    color = colors.titleColor,
                    fontSize = 13.sp,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("comment-header")
                        .then(
                            if (readOnly) Modifier else Modifier.pointerInput(comment.id) {
                                awaitEachGesture { moveCommentGesture(state, comment, accumulatedDelta) }
                            }
                        )
                        .padding(horizontal = 8.dp),
                )
                if (!readOnly) {
                    Icon(
                        Icons.more,
                        "Comment menu",
                        Modifier.size(HEADER_HEIGHT.dp).clickable(onClick = onMenu).padding(6.dp),
                        colors.titleColor,
                    )
                }
            }
            // Every keystroke replaces the body by id through updateComment, which is given a copy
            // of the comment with the new text.
            BasicTextField(
                value = comment.body,
                onValueChange = { body -> state.updateComment(comment.id) { it.copy(body = body) } },
                readOnly = readOnly,
                modifier = Modifier.fillMaxSize().padding(8.dp),
                textStyle = TextStyle(color = colors.titleColor, fontSize = 12.sp),
                cursorBrush = SolidColor(colors.titleColor),
            )
        }
        // The handle is declared last in the outer Box, so it sits above the body field in the
        // bottom-right corner and receives pointer events there first.
        if (!readOnly) {
            Box(
                Modifier
                    .align(Alignment.BottomEnd)
                    .size(16.dp)
                    .testTag("comment-resize")
                    .background(colors.titleColor.copy(alpha = 0.4f), RoundedCornerShape(topStart = 6.dp))
                    .pointerInput(comment.id) {
                        awaitEachGesture { resizeCommentGesture(state, comment, startSize, accumulatedDelta) }
                    }
            )
        }
    }
}
