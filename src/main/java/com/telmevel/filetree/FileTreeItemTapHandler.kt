/*
 * Handles pointer input for one tree row. A long press gives haptic feedback, selects the node,
 * reports it, and then opens a context menu at the press point. A tap expands or collapses a
 * directory, or opens a file, and then selects the node.
 */
package com.telmevel.filetree

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import com.telmevel.core.file.KxFile
import com.telmevel.project.Worktree

internal class FileTreeItemTapHandler(
    private val haptics: HapticFeedback,
    private val viewModel: FileTreeViewModel,
    private val node: FileTreeNode,
    private val onFileLongClick: (KxFile, Worktree) -> Unit,
    private val worktree: Worktree,
    private val menuPosition: MutableState<IntOffset>,
    private val showMenu: MutableState<Boolean>,
    private val onFileClick: (KxFile, Worktree) -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onLongPress = {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                viewModel.selectNode(node)
                onFileLongClick(node.file, worktree)
                menuPosition.value = IntOffset(it.x.toInt(), it.y.toInt())
                showMenu.value = true
            },
            onTap = {
                if (node.isDirectory) viewModel.toggleExpandedState(node)
                else onFileClick(node.file, worktree)
                viewModel.selectNode(node)
            }
        )
    }
}
