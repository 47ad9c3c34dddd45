/*
 * Maps a list index to the entry at that position and returns the key computed for it.
 */
package com.telmevel.filetree

import com.telmevel.project.Worktree

private class FileTreeItemKey(
    private val key: (Map.Entry<Worktree, FileTreeNode>) -> Any?,
    private val items: Map<Worktree, FileTreeNode>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items.entries.elementAt(index))
}
