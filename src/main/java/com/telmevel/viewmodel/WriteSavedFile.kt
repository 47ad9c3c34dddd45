/*
 * Writes an editor's content to a new file, then swaps the old tab for one bound to that file and
 * announces the save. A write failure is reported to the notifier and raised, so no tab change or
 * event follows.
 */
package com.telmevel.viewmodel

import arrow.core.raise.ResultRaise
import com.telmevel.core.event.EventBus
import com.telmevel.core.event.io.FileSaveEvent
import com.telmevel.core.file.KxFile
import com.telmevel.core.file.id
import com.telmevel.core.file.sink
import com.telmevel.editor.ComposeEditorState
import com.telmevel.editor.EditorState
import com.telmevel.editor.SoraEditorState
import com.telmevel.tab.FileTab
import com.telmevel.tab.Tab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditorViewModel.writeSavedFile(
    editorState: EditorState,
    newFile: KxFile,
    raise: ResultRaise,
    tab: Tab
) {
    try {
        when (editorState) {
            is ComposeEditorState -> {
                editorState.state.content.writeToSink(newFile.sink())
            }

            is SoraEditorState -> {
                val text by editorState.state
                newFile.writeText(text)
            }
        }
    } catch (e: Exception) {
        notifier.error(e.message.orEmpty())
        raise.raise(e)
    }

    // The new tab keeps the old tab's worktree and takes its id from the new file.
    val newTab = FileTab(newFile.name, newFile, editorState.copy(), (tab as FileTab).worktree, id = newFile.id)
    replaceTab(tab.id, newTab)
    tab.markAsSaved()

    // The save hook runs before the event is posted, both on the default dispatcher.
    withContext(Dispatchers.Default) {
        onSaveFile(tab.worktree, newFile)
        EventBus.INSTANCE.post(FileSaveEvent(newFile, tab.worktree?.rootFile))
    }
}
