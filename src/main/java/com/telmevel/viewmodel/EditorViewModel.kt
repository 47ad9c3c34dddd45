package com.telmevel.viewmodel

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.raise.result
import com.telmevel.core.Notifier
import com.telmevel.core.event.EventBus
import com.telmevel.core.event.io.FileCloseEvent
import com.telmevel.core.event.io.FileOpenEvent
import com.telmevel.core.file.KxFile
import com.telmevel.core.file.id
import com.telmevel.core.file.resolveName
import com.telmevel.core.file.toKxFile
import com.telmevel.core.notification.NotificationManager
import com.telmevel.core.settings.SettingsManager
import com.telmevel.editor.ComposeEditorState
import com.telmevel.editor.EditorState
import com.telmevel.editor.SoraEditorContent
import com.telmevel.editor.SoraEditorState
import com.telmevel.editor.compose.CodeEditorState
import com.telmevel.editor.compose.text.Content
import com.telmevel.editor.treesitter.setLanguageFor
import com.telmevel.project.Worktree
import com.telmevel.resources.Res
import com.telmevel.resources.notification_all_files_saved
import com.telmevel.resources.notification_no_files_to_save
import com.telmevel.tab.ComposableTab
import com.telmevel.tab.FileTab
import com.telmevel.tab.Tab
import com.telmevel.tab.TabMenuAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

/**
 * The open tabs of the editor area: opening, showing, closing and saving them.
 */
class EditorViewModel(internal val notifier: Notifier) : ViewModel() {
    private val _tabState = MutableStateFlow(TabState())
    val tabState: StateFlow<TabState> = _tabState.asStateFlow()

    val activeFile: Flow<KxFile?> = ActiveFileFlow(tabState)
    val activeEditorState: Flow<EditorState?> = TabStateEditorStateFlow(tabState)
    val hasOpenTabs: Flow<Boolean> = TabStateEmptyFlow(tabState)

    internal val _canUndo = MutableStateFlow(false)
    internal val _canRedo = MutableStateFlow(false)
    val canUndo: StateFlow<Boolean> = _canUndo.asStateFlow()
    val canRedo: StateFlow<Boolean> = _canRedo.asStateFlow()

    private val activeTab: Tab?
        get() = tabState.value.run { openTabs.find { it.id == activeTabId } }

    init {
        // Follows the text changes of the shown tab: its undo/redo flags, and whether it changed.
        // Main, not Main.immediate: a tick sent during an edit is read once the edit is done.
        viewModelScope.launch(Dispatchers.Main) {
            val updater = UndoRedoFlagsUpdater(this@EditorViewModel)
            ActiveTabFlow(tabState).distinctUntilChanged().collectLatest { tab ->
                if (tab !is FileTab) return@collectLatest updater.update(false to false)
                callbackFlow<Unit> { with(UndoRedoEventProducer(tab.editorState)) { produce() } }.collectIndexed { index, _ ->
                    // The first tick is the producer's own, before any edit.
                    if (index > 0) tab.markAsModified()
                    updater.update(tab.editorState.undoRedoFlags())
                }
            }
        }
    }

    /**
     * Shows [file] in a tab of the editor kind chosen in the settings, opening the tab if needed;
     * [worktree] is the project it is opened from, if any.
     */
    fun openFile(file: KxFile, title: String? = null, readOnly: Boolean = false, worktree: Worktree? = null) {
        if (tabState.value.openTabs.none { it.id == file.id }) {
            // A file that does not exist yet, such as an untitled one, opens empty.
            val text = if (file.exists) file.readText() else ""
            val editorState = if (SettingsManager.settings.value.useComposeEditor) {
                ComposeEditorState(CodeEditorState(Content(text), editable = !readOnly, scope = viewModelScope))
            } else {
                SoraEditorState(SoraEditorContent(text, editable = !readOnly).apply {
                    // Each view that shows the file highlights it by the file's grammar.
                    addSubscription { it.setLanguageFor(file.name) }
                })
            }
            addTab(FileTab(title ?: file.resolveName(), file, editorState, worktree))
            EventBus.INSTANCE.tryPost(FileOpenEvent(file))
        }
        selectTab(file.id)
    }

    fun openFile(uri: Uri, title: String?) = openFile(uri.toKxFile(), title)

    /**
     * Shows [composable] in a tab named [title], opening the tab if needed.
     */
    fun openTab(title: String, composable: @Composable () -> Unit) {
        if (tabState.value.openTabs.none { it.id == title }) addTab(ComposableTab(title, title, composable))
        selectTab(title)
    }

    private fun addTab(tab: Tab) = _tabState.update { it.copy(openTabs = it.openTabs + tab) }

    fun selectTab(id: String) = _tabState.update { it.copy(activeTabId = id) }

    fun replaceTab(id: String, tab: Tab) = _tabState.update { state ->
        state.copy(
            openTabs = state.openTabs.map { if (it.id == id) tab else it },
            activeTabId = if (state.activeTabId == id) tab.id else state.activeTabId
        )
    }

    fun closeTab(id: String) {
        val tab = tabState.value.openTabs.find { it.id == id } ?: return
        _tabState.update { state ->
            val index = state.openTabs.indexOf(tab)
            val remaining = state.openTabs - tab
            // A closed active tab passes on to the tab taking its place, or else to the last one.
            val activeTabId = if (state.activeTabId != id) state.activeTabId else remaining.getOrElse(index) { remaining.lastOrNull() }?.id
            TabState(remaining, activeTabId)
        }
        if (tab is FileTab) viewModelScope.launch {
            EventBus.INSTANCE.post(FileCloseEvent(tab.file))
            onCloseFileTab(tab.worktree, tab.file)
        }
    }

    /**
     * Writes the shown file; a failure is reported through the notifier.
     */
    fun saveActiveFile() {
        val tab = activeTab as? FileTab ?: return
        viewModelScope.launch {
            runCatching { saveCurrentFile(tab.file, tab.editorState, tab) }.onFailure { notifier.error(it.message.orEmpty()) }
        }
    }

    /**
     * Writes the shown file's text to [newFile], which the tab shows from then on.
     */
    fun saveActiveFileAs(newFile: KxFile) {
        val tab = activeTab as? FileTab ?: return
        viewModelScope.launch { result { writeSavedFile(tab.editorState, newFile, this, tab) } }
    }

    /**
     * Writes every changed file tab, then tells whether there was any, unless a write failed.
     */
    fun saveAllFiles() {
        val tabs = tabState.value.openTabs.filterIsInstance<FileTab>().filter { it.isModified }
        viewModelScope.launch {
            val failed = tabs.count { tab ->
                runCatching { saveCurrentFile(tab.file, tab.editorState, tab) }.onFailure { notifier.error(it.message.orEmpty()) }.isFailure
            }
            val message = if (tabs.isEmpty()) Res.string.notification_no_files_to_save else Res.string.notification_all_files_saved
            if (failed == 0) NotificationManager.Default.toast(getString(message))
        }
    }

    fun closeActiveTab() {
        tabState.value.activeTabId?.let(::closeTab)
    }

    /**
     * Closes the tabs [action] names; copying paths is done where the clipboard is.
     */
    fun onTabMenuAction(action: TabMenuAction) {
        val tabs = tabState.value.openTabs
        val index = action.index
        when (action) {
            is TabMenuAction.Close -> listOf(tabs[index])
            is TabMenuAction.CloseOthers -> tabs - tabs[index]
            is TabMenuAction.CloseLeft -> tabs.take(index)
            is TabMenuAction.CloseRight -> tabs.drop(index + 1)
            is TabMenuAction.CloseAll -> tabs
            is TabMenuAction.CopyPath, is TabMenuAction.CopyRelativePath -> emptyList()
        }.forEach { closeTab(it.id) }
    }

    private fun EditorState.undoRedoFlags(): Pair<Boolean, Boolean> = when (this) {
        is ComposeEditorState -> state.canUndo() to state.canRedo()
        is SoraEditorState -> state.text.canUndo() to state.text.canRedo()
    }
}
