package com.telmevel.viewmodel

import com.telmevel.core.event.EventBus
import com.telmevel.core.event.io.FileSaveEvent
import com.telmevel.core.file.KxFile
import com.telmevel.core.file.sink
import com.telmevel.editor.ComposeEditorState
import com.telmevel.editor.EditorState
import com.telmevel.editor.SoraEditorState
import com.telmevel.tab.FileTab
import com.telmevel.tab.Tab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the given file with the provided editor state.
 * This function supports both ComposeEditor and SoraEditor states, writing their
 * respective content to the file.
 *
 * @param file The file to save.
 * @param state The current state of the editor containing the content to be written.
 * @param tab The tab the file belongs to.
 * @throws IllegalStateException if the file is not writable.
 */
internal suspend fun EditorViewModel.saveCurrentFile(
    file: KxFile,
    state: EditorState,
    tab: Tab
) {
    // Throws IllegalStateException before any write, so a read-only file is left untouched and the
    // tab stays unsaved.
    check(file.canWrite) {
        "file is not writable"
    }

    when (state) {
        is ComposeEditorState -> {
            state.state.content.writeToSink(file.sink())
        }

        is SoraEditorState -> {
            // The delegated property is read once here, so the file gets the text as it is at this
            // point.
            val content by state.state
            file.writeText(content)
        }
    }

    (tab as FileTab).markAsSaved()

    withContext(Dispatchers.Default) {
        // run the save hook and post the save event on the default dispatcher
        onSaveFile(tab.worktree, file)
        // The worktree is null when the tab has none.
        val event = FileSaveEvent(
            file = file,
            worktree = tab.worktree?.rootFile
        )

        EventBus.INSTANCE.post(event)
    }
}
