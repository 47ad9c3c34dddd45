/*
 * Renders one top-level row of a lazy list by picking the map entry at the given index and drawing
 * its root node at depth zero with the shared view model and click callbacks.
 */
package com.telmevel.filetree

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telmevel.core.file.KxFile
import com.telmevel.project.Worktree

internal class FileTreeItemContent(
    private val items: Map<Worktree, FileTreeNode>,
    private val viewModel: FileTreeViewModel,
    private val onFileClick: (KxFile, Worktree) -> Unit,
    private val onFileLongClick: (KxFile, Worktree) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index follows the map's iteration order and must be below items.size, or elementAt
        // throws IndexOutOfBoundsException.
        val item = items.entries.elementAt(index)

        FileTreeItem(
            node = item.value,
            worktree = item.key,
            viewModel = viewModel,
            depth = 0,
            onFileClick = onFileClick,
            onFileLongClick = onFileLongClick
        )
    }
}
