/*
 * Reads a single pointer event and treats a secondary-button press as a long click, reporting the
 * node's file and worktree to onFileLongClick.
 */
package com.telmevel.filetree

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isSecondaryPressed
import com.telmevel.core.file.KxFile
import com.telmevel.project.Worktree

internal suspend fun AwaitPointerEventScope.awaitFileLongPress(
    node: FileTreeNode,
    worktree: Worktree,
    onFileLongClick: (KxFile, Worktree) -> Unit
) {
    val pointerEvent = awaitPointerEvent()
    // Any other event type, or a press without the secondary button, returns without consuming the
    // event or calling back.
    if (pointerEvent.type == PointerEventType.Press) {
        if (pointerEvent.buttons.isSecondaryPressed) {
            // Consume the press event to prevent underlying gestures from handling it
            pointerEvent.changes.forEach { it.consume() }
            onFileLongClick(node.file, worktree)
        }
    }
}
