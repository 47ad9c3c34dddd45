package com.telmevel.ui.page.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telmevel.core.file.KxFile
import com.telmevel.filetree.FileTreeNode
import com.telmevel.filetree.FileTreeViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.test.core.app.ApplicationProvider
import androidx.window.core.layout.WindowSizeClass
import com.telmevel.AppEvent
import com.telmevel.LocalWindowSizeClass
import com.telmevel.Navigator
import com.telmevel.Route
import com.telmevel.core.Notifier
import com.telmevel.core.PlatformLocalProvider
import com.telmevel.core.REPORT_ISSUE_URL
import com.telmevel.core.app.App
import com.telmevel.core.event.EventBus
import com.telmevel.core.event.EventBusHolder
import com.telmevel.core.event.EventBusProvider
import com.telmevel.core.logging.KxLog
import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.LocalAppSettings
import com.telmevel.localNavigator
import com.telmevel.project.ProjectViewModel
import com.telmevel.tab.FileTab
import com.telmevel.ui.component.log.LogBuffer
import com.telmevel.viewmodel.EditorViewModel
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Tall enough for the whole main menu.
@Config(qualifiers = "w1000dp-h1000dp")
@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val tmp = TemporaryFolder()

    private val application: Application = ApplicationProvider.getApplicationContext()
    private val logs = LogBuffer()
    private val navigator = Navigator(NavBackStack<NavKey>(Route.Main))
    private lateinit var editor: EditorViewModel
    private lateinit var projects: ProjectViewModel
    private lateinit var fileTree: FileTreeViewModel
    private lateinit var root: File

    @Before
    fun setUp() {
        startKoin {
            modules(module {
                single<Context> { application }
                single<Application> { application }
                single { logs }
                single { App(application, koinApplication { modules(module { single { EventBusHolder(EventBus()) } }) }) }
                viewModel { EditorViewModel(Notifier()) }
                viewModel { ProjectViewModel(get()) }
            })
        }
        root = tmp.newFolder("project")
        File(root, "main.kt").writeText("fun main() {}")
        File(root, "src").mkdir()
        File(root, "src/a.txt").writeText("a")
        File(root, "b.txt").writeText("b")
    }

    @After
    fun tearDown() = stopKoin()

    private fun show(width: Int, settings: AppSettings = AppSettings()) = compose.setContent {
        editor = koinViewModel()
        projects = koinViewModel()
        fileTree = viewModel()
        CompositionLocalProvider(
            LocalWindowSizeClass provides WindowSizeClass(width, 800),
            localNavigator provides navigator,
            LocalAppSettings provides settings,
        ) {
            PlatformLocalProvider { MainPage(Modifier.fillMaxSize()) }
        }
    }

    private fun click(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    private fun tap(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * Answers the folder picker the page started with the project folder.
     */
    private fun pickFolder() {
        val shadow = shadowOf(compose.activity)
        val request = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(root)))
        compose.waitUntil(5000) { compose.onAllNodesWithText("project").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun tabs() = editor.tabState.value.openTabs.map { it.name }

    @Test
    fun compactPageOpensAFolderAndItsFilesFromTheTreeDrawer() {
        // The page posts on the application's bus (kept process-wide once looked up).
        val bus = EventBusProvider.getBus()
        val events = CopyOnWriteArrayList<Any>()
        bus.subscribe<AppEvent> { events += it }
        val flow = bus.getOrCreateFlow(Any::class) as MutableSharedFlow<Any>
        runBlocking { withTimeout(5000) { while (flow.subscriptionCount.value == 0) delay(10) } }
        show(width = 400)
        compose.onNodeWithText("Klyx").assertExists()
        assertEquals(0, compose.onAllNodesWithText("FPS", substring = true).fetchSemanticsNodes().size)

        compose.onNodeWithContentDescription("Open file tree").performClick()
        click("Open a project")
        pickFolder()
        tap("project")
        tap("main.kt")
        assertEquals(File(root, "main.kt").path, (editor.tabState.value.openTabs.single() as FileTab).file.path)
        compose.onNodeWithText("project").assertIsNotDisplayed()

        compose.onNodeWithContentDescription("Menu").performClick()
        click("File")
        click("New file")
        assertEquals(listOf("main.kt", "untitled"), tabs())
        compose.onNodeWithContentDescription("Menu").performClick()
        click("Close Editor")
        assertEquals(listOf("main.kt"), tabs())
        compose.onNodeWithContentDescription("Menu").performClick()
        click("Terminal")
        assertEquals(Route.Terminal, navigator.currentTopLevelRoute)
        compose.onNodeWithContentDescription("Menu").performClick()
        click("Quit")
        compose.waitUntil(5000) { events.isNotEmpty() }
        assertEquals(listOf(AppEvent.Quit), events)
    }

    @Test
    fun widePageMenuBarItemsDoWhatTheyName() {
        KxLog.addLogger(logs.logger)
        KxLog.logger("Test").info("a line of the log")
        KxLog.removeLogger(logs.logger)
        show(width = 1000)

        click("File")
        click("Open folder...")
        pickFolder()
        compose.onNodeWithContentDescription("Open file tree").performClick()
        compose.onNodeWithText("project").assertIsDisplayed()

        click("Klyx")
        click("Open settings")
        click("Klyx")
        click("Open default settings")
        assertEquals(listOf("settings.json", "Default settings"), tabs())

        click("Help")
        click("About Klyx app")
        click("Close")
        compose.onNodeWithText("Copy and Close").assertDoesNotExist()

        click("Help")
        click("Report issue")
        compose.onNodeWithText("Give Feedback").assertExists()
        click("Report issue")
        assertEquals(REPORT_ISSUE_URL, shadowOf(application).nextStartedActivity.dataString)
        compose.onNodeWithText("Give Feedback").assertDoesNotExist()

        click("Help")
        click("Logs")
        compose.waitUntil(5000) { compose.onAllNodesWithText("a line of the log", substring = true).fetchSemanticsNodes().isNotEmpty() }
        click("Open new tab")
        assertEquals("Logs", tabs().last())

        click("File")
        click("Close project")
        compose.onNodeWithText("Open a project").assertExists()
        click("Klyx")
        click("Settings")
        assertEquals(Route.Settings, navigator.currentTopLevelRoute)
    }

    @Test
    fun frameRateShowsInBothLayoutsWhenTheSettingIsOn() {
        // The frame counter never rests, so the clock moves only when asked.
        compose.mainClock.autoAdvance = false
        var width by mutableIntStateOf(400)
        compose.setContent {
            CompositionLocalProvider(
                LocalWindowSizeClass provides WindowSizeClass(width, 800),
                localNavigator provides navigator,
                LocalAppSettings provides AppSettings(showFps = true),
            ) {
                MainPage(Modifier.fillMaxSize())
            }
        }
        compose.mainClock.advanceTimeBy(1000)
        compose.onNodeWithText("FPS", substring = true).assertExists()
        width = 1000
        compose.mainClock.advanceTimeBy(2000)
        compose.onNodeWithText("FPS", substring = true).assertExists()
        compose.onNodeWithText("Help").assertExists()
    }

    private fun text(value: String) = compose.onNodeWithText(value)

    private fun longPress(name: String, item: String) {
        text(name).performTouchInput { longClick() }
        text(item).performClick()
    }

    private fun typeAndConfirm(name: String, confirm: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(name)
        click(confirm)
    }

    /**
     * Shows the wide page with the project open in the tree, its root folder open.
     */
    private fun showTree() {
        show(width = 1000)
        projects.openProject(Uri.fromFile(root))
        compose.onNodeWithContentDescription("Open file tree").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("project").fetchSemanticsNodes().isNotEmpty() }
        tap("project")
    }

    @Test
    fun foldersOpenAndCloseAndFilesOpenOnTap() {
        showTree()
        text("src").assertExists()
        text("a.txt").assertDoesNotExist()
        text("src").performClick()
        text("a.txt").assertExists()
        text("src").performClick()
        text("a.txt").assertDoesNotExist()

        text("b.txt").performClick()
        assertEquals(File(root, "b.txt").path, (editor.tabState.value.openTabs.single() as FileTab).file.path)
        assertEquals("b.txt", fileTree.selectedNode?.name)
    }

    @Test
    fun longPressActionsCheckNamesAndChangeTheFiles() {
        showTree()
        // An empty or existing name keeps the dialog open.
        longPress("src", "New File")
        typeAndConfirm("", "Create")
        typeAndConfirm("a.txt", "Create")
        text("File name").assertExists()
        typeAndConfirm("c.txt", "Create")
        text("File name").assertDoesNotExist()
        assertTrue(File(root, "src/c.txt").isFile)

        longPress("c.txt", "Rename")
        typeAndConfirm("a.txt", "Rename")
        typeAndConfirm("d.txt", "Rename")
        assertTrue(File(root, "src/d.txt").isFile && !File(root, "src/c.txt").exists())

        longPress("d.txt", "Delete")
        text("Delete d.txt?").assertExists()
        click("Delete")
        text("d.txt").assertDoesNotExist()
        assertFalse(File(root, "src/d.txt").exists())

        longPress("project", "New Folder")
        typeAndConfirm("lib", "Create")
        assertTrue(File(root, "lib").isDirectory)

        // A copy stays held and can be pasted twice; a cut moves once.
        longPress("b.txt", "Copy")
        longPress("lib", "Paste")
        longPress("src", "Paste")
        assertEquals("b", File(root, "lib/b.txt").readText())
        assertTrue(File(root, "src/b.txt").isFile && File(root, "b.txt").isFile)
        longPress("a.txt", "Cut")
        longPress("lib", "Paste")
        assertTrue(File(root, "lib/a.txt").isFile && !File(root, "src/a.txt").exists())
        assertEquals(null, fileTree.clipboard)
    }

    @Test
    fun aFolderPastedIntoItselfIsCopiedOnceAndCannotBeMovedThere() {
        val fileTree = FileTreeViewModel()
        val src = FileTreeNode(KxFile(File(root, "src")))
        fileTree.copy(src)
        assertTrue(fileTree.paste(src))
        assertTrue(File(root, "src/src/a.txt").isFile)
        assertFalse(File(root, "src/src/src").exists())

        fileTree.cut(src)
        assertFalse(fileTree.paste(FileTreeNode(KxFile(File(root, "src/src")))))
        assertTrue(File(root, "src/a.txt").isFile)
    }
}
