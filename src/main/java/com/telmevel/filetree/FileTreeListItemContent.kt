/*
 * Adapts an entry-based composable item lambda to the index-based form, passing the scope through
 * with the entry found at that index in iteration order.
 */
package com.telmevel.filetree

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telmevel.project.Worktree

private class FileTreeListItemContent(
    private val itemContent: @Composable LazyItemScope.(Map.Entry<Worktree, FileTreeNode>) -> Unit,
    private val items: Map<Worktree, FileTreeNode>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        itemContent(scope, items.entries.elementAt(index))
    }
}
