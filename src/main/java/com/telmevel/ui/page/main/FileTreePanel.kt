/*
 * Shows either a centred button that asks for a folder while the project is empty, or the
 * project's file tree driven by the given view model.
 */
package com.telmevel.ui.page.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telmevel.core.file.KxFile
import com.telmevel.filetree.FileTree
import com.telmevel.filetree.FileTreeViewModel
import com.telmevel.project.Project
import com.telmevel.project.Worktree
import com.telmevel.resources.Res
import com.telmevel.resources.open_a_project
import org.jetbrains.compose.resources.stringResource

/**
 * The file tree of the open project, or a button to open one.
 */
@Composable
internal fun FileTreePanel(project: Project, viewModel: FileTreeViewModel, openFolder: () -> Unit, openFile: (KxFile, Worktree) -> Unit) {
    if (project.isEmpty) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Button(onClick = openFolder) { Text(stringResource(Res.string.open_a_project)) }
        }
    } else {
        // A click passes the file and its worktree to openFile; long clicks get a lambda that does
        // nothing.
        FileTree(project, viewModel, onFileClick = openFile, onFileLongClick = { _, _ -> })
    }
}
