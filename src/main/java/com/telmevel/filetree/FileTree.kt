/*
 * Reads one FileTreeNode per worktree root on the IO dispatcher and shows them in a LazyColumn,
 * with a centred box filling the space until the read finishes. The map it builds is the shared
 * input: the item content gets it along with the view model and both click callbacks, and draws
 * each worktree's row by index.
 */
package com.telmevel.filetree

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telmevel.core.file.KxFile
import com.telmevel.project.Project
import com.telmevel.project.Worktree
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The folders of [project], one root per worktree. A loading indicator shows while the roots are
 * read.
 */
@Composable
fun FileTree(
    project: Project,
    viewModel: FileTreeViewModel,
    onFileClick: (KxFile, Worktree) -> Unit,
    onFileLongClick: (KxFile, Worktree) -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts at null and reruns when project changes, so null means not yet read, while a project
    // without worktrees yields an empty map.
    val rootNodes by produceState<Map<Worktree, FileTreeNode>?>(null, project) {
        value = withContext(Dispatchers.IO) {
            project.worktrees.associateWith { FileTreeNode(it.rootFile) }
        }
    }

    // Copied to a local so the null check smart-casts; a delegated property can't be smart-cast.
    val nodes = rootNodes
    if (nodes == null) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center, content = ComposableSingletons.lambda_508131411)
    } else {
        val itemContent = FileTreeItemContent(nodes, viewModel, onFileClick, onFileLongClick)
        LazyColumn(modifier) {
            // One item per worktree, indexed into the same map.
            items(nodes.size) { itemContent(this, it) }
        }
    }
}
