/*
 * Shows the editor area: a row of open tabs, then the selected tab's content, then, for file tabs
 * when the setting is on, a row of virtual keys. Tab state comes from the view model's tabState
 * flow, and the selected index is found by id. File tabs hold either a Compose editor state or a
 * sora-based editor, so each kind gets its own font setup. Sora editors for a known language are
 * joined to a language server in a scope that ends with that editor. Ctrl shortcuts are taken
 * before the children see the key event.
 */
package com.telmevel.ui.component.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.resolveAsTypeface
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.telmevel.core.clipboard.clipEntryOf
import com.telmevel.core.settings.LocalAppSettings
import com.telmevel.editor.ComposeEditorState
import com.telmevel.editor.KlyxEditor
import com.telmevel.editor.SoraEditorState
import com.telmevel.editor.compose.CodeEditor
import com.telmevel.editor.language.LanguageRegistry
import com.telmevel.editor.lsp.EditorLanguageServerClient
import com.telmevel.project.parentAsWorktreeOrSelf
import com.telmevel.tab.ComposableTab
import com.telmevel.tab.FileTab
import com.telmevel.tab.TabMenuAction
import com.telmevel.tab.TabMenuState
import com.telmevel.viewmodel.EditorViewModel
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * The editor area: the tab row and the shown tab, in the editor kind it was opened with.
 * Ctrl-S saves the shown file and Ctrl-W closes its tab.
 */
@Composable
fun EditorScreen(
    modifier: Modifier = Modifier,
    viewModel: EditorViewModel = koinViewModel(),
) {
    val tabState by viewModel.tabState.collectAsState()
    val tabs = tabState.openTabs
    // This is -1 when no open tab has the active id; getOrNull below then yields null and no
    // content is shown.
    val selectedTab = tabs.indexOfFirst { it.id == tabState.activeTabId }
    val tabMenuState = remember { TabMenuState() }
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    val settings = LocalAppSettings.current.editor

    // A preview handler runs before the focused editor receives the key, so Ctrl+S and Ctrl+W are
    // handled here and return true to stop the event. Any other key, a key-up, or a key pressed
    // without Ctrl returns false and passes on.
    Column(modifier.onPreviewKeyEvent { event ->
        if (event.type != KeyEventType.KeyDown || !event.isCtrlPressed) return@onPreviewKeyEvent false
        when (event.key) {
            Key.S -> viewModel.saveActiveFile()
            Key.W -> viewModel.closeActiveTab()
            else -> return@onPreviewKeyEvent false
        }
        true
    }) {
        EditorTabRow(
            tabs = tabs,
            selectedTab = selectedTab,
            tabMenuState = tabMenuState,
            onTabSelected = { viewModel.selectTab(tabs[it].id) },
            onTabMenuAction = { action ->
                val tab = tabs[action.index] as? FileTab
                val path = when (action) {
                    is TabMenuAction.CopyPath -> tab?.file?.absolutePath
                    is TabMenuAction.CopyRelativePath -> tab?.run {
                        // The path is made relative to the tab's worktree root or, without a
                        // worktree, to the root derived from the file's parent. For example, root
                        // /p and file /p/src/a.kt give src/a.kt.
                        File(file.absolutePath).relativeTo(File((worktree ?: file.parentAsWorktreeOrSelf()).rootPath())).path
                    }
                    else -> null.also { viewModel.onTabMenuAction(action) }
                }
                if (path != null) scope.launch { clipboard.setClipEntry(clipEntryOf(path)) }
            },
            modifier = Modifier.fillMaxWidth()
        )

        val tab = tabs.getOrNull(selectedTab) ?: return@Column
        // Keying by tab id means switching tabs discards the previous tab's remembered state and
        // effects instead of reusing them for the new tab.
        key(tab.id) {
            when (tab) {
                is ComposableTab -> tab.content()
                is FileTab -> when (val editorState = tab.editorState) {
                    is ComposeEditorState -> {
                        val state = editorState.state
                        // The setting gives the size; a pinch changes it from there.
                        LaunchedEffect(settings.fontSize) { state.fontSize = settings.fontSize.sp }
                        CodeEditor(
                            state = state,
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            fontFamily = settings.fontFamily.resolveFontFamily(),
                            fontSize = state.fontSize
                        )
                    }

                    is SoraEditorState -> {
                        val typeface by LocalFontFamilyResolver.current.resolveAsTypeface(settings.fontFamily.resolveFontFamily())
                        val localView = LocalView.current
                        val compositionContext = rememberCompositionContext()
                        // Ends with this editor: the language server's part in it stops then.
                        val editorScope = rememberCoroutineScope()
                        // The factory runs once per editor view; update runs on each recomposition
                        // and reapplies the font size and typeface from the settings.
                        AndroidView(
                            factory = { context ->
                                KlyxEditor(context).also { editor ->
                                    editorState.state.attach(editor)
                                    // A file of a language that has a server is joined to it; a server that
                                    // cannot start is reported through the notifier.
                                    if (LanguageRegistry.languageForFile(tab.file.name) != null) editorScope.launch {
                                        val worktree = tab.worktree ?: tab.file.parentAsWorktreeOrSelf()
                                        // runCatching also catches the cancellation raised when
                                        // the editor scope ends; that one is ignored rather than
                                        // reported.
                                        runCatching {
                                            EditorLanguageServerClient(editor, worktree, tab.file, localView, compositionContext, editorScope).connect()
                                        }.onFailure { if (it !is CancellationException) viewModel.notifier.error(it.message.orEmpty()) }
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            update = {
                                it.setTextSize(settings.fontSize)
                                it.typefaceText = typeface
                            }
                        )
                    }
                }
            }
        }
        // Here tab is the selected tab from above, so the keys act only on the shown editor.
        if (settings.showVirtualKeys && tab is FileTab) VirtualKeysRow(tab.editorState, viewModel)
    }
}
