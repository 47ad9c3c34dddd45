/*
 * Key function that returns null for every entry, so it supplies no key.
 */
package com.telmevel.filetree

import com.telmevel.project.Worktree

private object FileTreeItemsDefaultKey : (Map.Entry<Worktree, FileTreeNode>) -> Any? {
    override fun invoke(entry: Map.Entry<Worktree, FileTreeNode>): Any? = null
}
