/*
 * Maps a list index to the entry at that position, then returns that entry's content type.
 */
package com.telmevel.filetree

import com.telmevel.project.Worktree

private class FileTreeItemContentType(
    private val contentType: (Map.Entry<Worktree, FileTreeNode>) -> Any?,
    private val items: Map<Worktree, FileTreeNode>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items.entries.elementAt(index))
}
