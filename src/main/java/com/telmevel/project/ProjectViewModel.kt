package com.telmevel.project

import android.app.Application
import android.net.Uri
import androidx.core.net.toFile
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.AndroidViewModel
import com.telmevel.core.file.KxFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The open project: the folders shown in the file tree.
 */
class ProjectViewModel(application: Application) : AndroidViewModel(application) {
    private val _project = MutableStateFlow(Project(emptyList()))
    val project: StateFlow<Project> = _project.asStateFlow()

    /**
     * Opens the folder at [uri] (a file path or a picked document tree) as the project, in place
     * of the open one.
     */
    fun openProject(uri: Uri) {
        _project.value = Project(listOf(Worktree(folderOf(uri))))
    }

    /**
     * Adds the folder at [uri] to the open project, once.
     */
    fun addFolderToProject(uri: Uri) {
        val worktree = Worktree(folderOf(uri))
        val worktrees = _project.value.worktrees
        if (worktree !in worktrees) _project.value = Project(worktrees + worktree)
    }

    fun closeProject() {
        _project.value = Project(emptyList())
    }

    private fun folderOf(uri: Uri): KxFile = if (uri.scheme == "file") {
        KxFile(uri.toFile())
    } else {
        KxFile(DocumentFile.fromTreeUri(getApplication(), uri) ?: error("not a folder: $uri"))
    }
}
