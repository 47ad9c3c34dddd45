/*
 * Builds the main screen from shared view models. MainPage collects the project and the open-tab
 * flag, and builds the menu actions once through rememberMainMenuActions. It hands those actions
 * to the top bar, the floating quick-action menu and the file-tree panel. One drawer state is used
 * by both the wide and compact layouts and is also provided to descendants through
 * LocalFileTreeDrawerState. The dialogs and the log sheet are driven by local flags: the actions
 * set them to true and each dismiss callback sets them back to false.
 */
package com.telmevel.ui.page.main

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DismissibleDrawerSheet
import androidx.compose.material3.DismissibleNavigationDrawer
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.FloatingActionButtonMenu
import androidx.compose.material3.FloatingActionButtonMenuItem
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ToggleFloatingActionButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telmevel.AppEvent
import com.telmevel.LocalLogBuffer
import com.telmevel.Route
import com.telmevel.core.event.EventBusProvider
import com.telmevel.core.file.toKxFile
import com.telmevel.filetree.FileTreeViewModel
import com.telmevel.localNavigator
import com.telmevel.project.ProjectViewModel
import com.telmevel.ui.AdaptiveLayout
import com.telmevel.ui.component.editor.EditorScreen
import com.telmevel.ui.component.log.LogViewerSheet
import com.telmevel.viewmodel.EditorViewModel
import com.telmevel.viewmodel.KlyxMenuState
import com.telmevel.viewmodel.openDefaultSettings
import com.telmevel.viewmodel.openLogViewer
import com.telmevel.viewmodel.openSettings
import com.telmevel.viewmodel.openUntitledFile
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * The main page: top bar, editor and the file tree in a drawer, which overlays the editor on
 * compact windows and sits beside it on wide ones.
 */
@Composable
fun MainPage(modifier: Modifier = Modifier) {
    // The editor and project view models come from Koin, while the file-tree view model comes from
    // the plain Compose viewModel() factory.
    val editorViewModel: EditorViewModel = koinViewModel()
    val projectViewModel: ProjectViewModel = koinViewModel()
    val fileTreeViewModel: FileTreeViewModel = viewModel()
    // Each new project value recomposes the page and is passed to FileTreePanel.
    val project by projectViewModel.project.collectAsState()
    // The initial value is false until the flow emits, so the quick-action button shows on the
    // first frame.
    val hasOpenTabs by editorViewModel.hasOpenTabs.collectAsState(false)
    // The drawer state is created here, outside AdaptiveLayout, so swapping between the compact
    // and wide layouts keeps the tree open or closed as it was.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // The dialog flags live in one state object. Every change assigns a copy, so the delegate sees
    // a new value and recomposes. It is held with remember, not rememberSaveable, so an open
    // dialog does not survive a configuration change.
    var menuState by remember { mutableStateOf(KlyxMenuState()) }
    var showLogViewer by remember { mutableStateOf(false) }
    // DrawerState.close is a suspend function, so the tree's click callback needs a coroutine
    // scope to close the drawer.
    val scope = rememberCoroutineScope()

    // These callbacks read and write the delegated vars at call time. A menu item can therefore
    // open the dialogs and sheet drawn at the end of this function without disturbing the other
    // flag.
    val actions = rememberMainMenuActions(
        editorViewModel = editorViewModel,
        projectViewModel = projectViewModel,
        showInfo = { menuState = menuState.copy(showInfoDialog = true) },
        showFeedback = { menuState = menuState.copy(showGiveFeedbackDialog = true) },
        showLogs = { showLogViewer = true }
    )

    // This is a local composable so that both layouts build the same scaffold. The compact flag
    // only changes how the top bar lays out its menu.
    @Composable
    fun Content(compact: Boolean) {
        // The quick-action button appears only while no tab is open. Once a file opens,
        // hasOpenTabs turns true and the button leaves the composition.
        Scaffold(
            topBar = { MainTopBar(compact, actions) },
            floatingActionButton = { if (!hasOpenTabs) QuickActions(actions) }
        ) { padding ->
            EditorScreen(Modifier.padding(padding).fillMaxSize(), editorViewModel)
        }
    }

    // Opening a file from the tree passes along the worktree that the tree reports with it.
    @Composable
    fun Tree(compact: Boolean) {
        // The shared openFolder action is handed to the panel, so it launches the same folder
        // picker that the menu uses.
        FileTreePanel(project, fileTreeViewModel, actions.openFolder) { file, worktree ->
            editorViewModel.openFile(file, worktree = worktree)
            // On a compact window the editor is hidden behind the tree.
            if (compact) scope.launch { drawerState.close() }
        }
    }

    // Descendants, including the top bar, read this drawer state, so they act on the same drawer
    // that the layouts display.
    CompositionLocalProvider(LocalFileTreeDrawerState provides drawerState) {
        Box(modifier) {
            // AdaptiveLayout picks one of the two lambdas by window size, and both receive the
            // same drawerState.
            AdaptiveLayout(
                expandedLayout = {
                    DismissibleNavigationDrawer(drawerContent = { DismissibleDrawerSheet { Tree(compact = false) } }, drawerState = drawerState) {
                        // The dismissible drawer pushes the editor aside instead of covering it,
                        // so Tree leaves the drawer open after a file is opened.
                        Content(compact = false)
                    }
                },
                compactLayout = {
                    ModalNavigationDrawer(drawerContent = { ModalDrawerSheet { Tree(compact = true) } }, drawerState = drawerState) {
                        // The modal drawer covers the editor, which is why Tree closes it after
                        // opening a file when compact is true.
                        Content(compact = true)
                    }
                }
            )
        }
    }

    // Each dialog clears only its own flag in the copy, leaving the other flag in the menu state
    // as it was.
    if (menuState.showInfoDialog) {
        InfoDialog(onDismissRequest = { menuState = menuState.copy(showInfoDialog = false) })
    }
    if (menuState.showGiveFeedbackDialog) {
        GiveFeedbackDialog(onDismissRequest = { menuState = menuState.copy(showGiveFeedbackDialog = false) })
    }
    // Opening the log as a tab only calls the editor view model. showLogViewer is cleared through
    // onDismissRequest.
    if (showLogViewer) {
        LogViewerSheet(
            buffer = LocalLogBuffer.current,
            onDismissRequest = { showLogViewer = false },
            onOpenAsTabClick = { editorViewModel.openLogViewer() }
        )
    }
}

/**
 * New file, open file and open folder, from a button that opens into a menu.
 */
@Composable
private fun QuickActions(actions: MainMenuActions) {
    // rememberSaveable keeps the menu's expanded state across configuration changes, unlike the
    // dialog flags in MainPage.
    var expanded by rememberSaveable { mutableStateOf(false) }

    // Wraps an action so that every menu item collapses the menu before running it. For example,
    // tapping Open file first sets expanded to false, then launches the document picker.
    fun run(action: () -> Unit): () -> Unit = {
        expanded = false
        action()
    }

    // The toggle button both displays and sets expanded, and the menu items show only while it is
    // true.
    FloatingActionButtonMenu(
        expanded = expanded,
        button = {
            ToggleFloatingActionButton(
                checked = expanded,
                onCheckedChange = { expanded = it },
                content = `ComposableSingletons$MainPageKt`.addOrCloseIcon
            )
        }
    ) {
        FloatingActionButtonMenuItem(
            onClick = run(actions.newFile),
            text = `ComposableSingletons$MainPageKt`.newFileLabel,
            icon = `ComposableSingletons$MainPageKt`.newFileIcon
        )
        FloatingActionButtonMenuItem(
            onClick = run(actions.openFile),
            text = `ComposableSingletons$MainPageKt`.openFileLabel,
            icon = `ComposableSingletons$MainPageKt`.openFileIcon
        )
        FloatingActionButtonMenuItem(
            onClick = run(actions.openFolder),
            text = `ComposableSingletons$MainPageKt`.openFolderLabel,
            icon = `ComposableSingletons$MainPageKt`.openFolderIcon
        )
    }
}

/**
 * The menu actions, with the pickers they open. The pickers live here, above the menus, so their
 * results arrive after the menu that started them has closed.
 */
@Composable
private fun rememberMainMenuActions(
    editorViewModel: EditorViewModel,
    projectViewModel: ProjectViewModel,
    showInfo: () -> Unit,
    showFeedback: () -> Unit,
    showLogs: () -> Unit,
): MainMenuActions {
    // The navigator and URI handler are read here so the remembered actions can capture them. They
    // are also remember keys below, so a new instance of either rebuilds the actions.
    val navigator = localNavigator.current
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    // Each launcher is registered during composition, before anything can launch it. A null URI
    // means the picker returned no document, and the callback then does nothing.
    val openFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) editorViewModel.openFile(uri, null)
    }
    val saveAs = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { uri ->
        if (uri != null) editorViewModel.saveActiveFileAs(uri.toKxFile())
    }
    // Both tree pickers use the same contract but differ in what they do with the result: this one
    // opens the folder as the project, and the next one adds it to the current project.
    val openFolder = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) projectViewModel.openProject(uri)
    }
    val addFolder = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) projectViewModel.addFolderToProject(uri)
    }

    // The actions are rebuilt only when one of these four keys changes. The launchers, scope and
    // show callbacks are those captured by the composition that built them.
    return remember(editorViewModel, projectViewModel, navigator, uriHandler) {
        // saveAs suggests the active tab's name by finding the tab whose id equals activeTabId,
        // and falls back to an empty name when no tab matches. The window and app actions post
        // their AppEvent on the event bus inside scope.launch, so each post runs in a coroutine
        // tied to this composition.
        MainMenuActions(
            newFile = { editorViewModel.openUntitledFile() },
            openFile = { openFile.launch(arrayOf("*/*")) },
            openFolder = { openFolder.launch(null) },
            addFolderToProject = { addFolder.launch(null) },
            save = { editorViewModel.saveActiveFile() },
            saveAs = { saveAs.launch(editorViewModel.tabState.value.run { openTabs.find { it.id == activeTabId } }?.name.orEmpty()) },
            saveAll = { editorViewModel.saveAllFiles() },
            openTerminal = { navigator.navigateTo(Route.Terminal) },
            openSettings = { navigator.navigateTo(Route.Settings) },
            openSettingsFile = { editorViewModel.openSettings() },
            openDefaultSettings = { editorViewModel.openDefaultSettings() },
            openExtensions = { navigator.navigateTo(Route.Extension) },
            openLogs = showLogs,
            closeProject = { projectViewModel.closeProject() },
            closeEditor = { editorViewModel.closeActiveTab() },
            newWindow = { scope.launch { EventBusProvider.getBus().post(AppEvent.NewWindow) } },
            closeWindow = { scope.launch { EventBusProvider.getBus().post(AppEvent.CloseWindow) } },
            restartApp = { scope.launch { EventBusProvider.getBus().post(AppEvent.RestartApp) } },
            quit = { scope.launch { EventBusProvider.getBus().post(AppEvent.Quit) } },
            openUri = uriHandler::openUri,
            showInfo = showInfo,
            showFeedback = showFeedback,
        )
    }
}
