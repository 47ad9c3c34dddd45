package com.telmevel.tab

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.telmevel.core.file.KxFile
import com.telmevel.core.file.id
import com.telmevel.editor.EditorState
import com.telmevel.project.Worktree

/**
 * A tab editing [file] in [editorState]; [worktree] is the project it was opened from, if any.
 */
class FileTab(
    name: String,
    val file: KxFile,
    val editorState: EditorState,
    val worktree: Worktree?,
    id: String = file.id,
) : Tab(name, id) {
    /** Whether the text changed since it was opened or last saved. */
    var isModified by mutableStateOf(false)
        private set

    fun markAsModified() {
        isModified = true
    }

    fun markAsSaved() {
        isModified = false
    }
}
