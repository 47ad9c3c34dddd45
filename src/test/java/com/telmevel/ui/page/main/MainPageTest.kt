/*
 * Drives MainActivity's main page on a compact and a wide window. It covers opening folders and
 * files through system pickers answered by hand, the menu and menu-bar actions, the file tree's
 * folding and long-press file operations, and the tree's copy, cut and paste rules. setUp builds a
 * small project in a temporary folder for each test. start() prepares storage, the storage
 * permission and the disclaimer, then launches the activity with an optional intent and waits for
 * the tree button. reset restores default settings and empties the shared toast and notification
 * lists.
 */
package com.telmevel.ui.page.main

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.telmevel.DisclaimerManager
import com.telmevel.KlyxApplication
import com.telmevel.MainActivity
import com.telmevel.StartedTest
import com.telmevel.core.DOCS_URL
import com.telmevel.core.REPORT_ISSUE_URL
import com.telmevel.core.event.EventBus
import com.telmevel.core.event.io.FileSaveEvent
import com.telmevel.core.file.KxFile
import com.telmevel.core.logging.KxLog
import com.telmevel.core.notification.NotificationManager
import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.SettingsManager
import com.telmevel.editor.SoraEditorState
import com.telmevel.editor.lsp.LanguageServerManager
import com.telmevel.filetree.FileTreeNode
import com.telmevel.filetree.FileTreeViewModel
import com.telmevel.lsp.linkLanguageServers
import com.telmevel.project.Worktree
import com.telmevel.tab.FileTab
import com.telmevel.viewmodel.EditorViewModel
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

// A compact window, tall enough for the whole main menu; the wide tests ask for a wider one.
@Config(application = KlyxApplication::class, qualifiers = "w400dp-h1000dp")
@RunWith(RobolectricTestRunner::class)
class MainPageTest : StartedTest() {
    /**
     * Empty rule, since start() launches MainActivity through Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val tmp = TemporaryFolder()

    private val application get() = ApplicationProvider.getApplicationContext<KlyxApplication>()
    /**
     * Set by start(); a test that never calls start() must not touch it or the getters built on
     * it.
     */
    private lateinit var activity: MainActivity
    private lateinit var root: File

    @Before
    fun setUp() {
        // A small project, fresh for each test: main.kt, a src folder with a.txt, and b.txt.
        root = tmp.newFolder("project")
        File(root, "main.kt").writeText("fun main() {}")
        File(root, "src").mkdir()
        File(root, "src/a.txt").writeText("a")
        File(root, "b.txt").writeText("b")
    }

    @After
    fun reset() {
        // Settings are global, so each test begins from the AppSettings() defaults.
        SettingsManager.updateSettings { AppSettings() }
        // Toasts leave on the main looper's clock, which stands still here, and errors stay: the next
        // test starts without them.
        NotificationManager.Default.toasts.clear()
        NotificationManager.Default.notifications.clear()
    }

    private fun start(intent: Intent? = null) {
        // Storage, permission and disclaimer are set before the activity is built; when intent is
        // given, it becomes the launch intent.
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(application).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        DisclaimerManager.accept(application.app)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The splash screen shows the name too; the page is there once its button is.
        compose.waitUntil(5000) { compose.onAllNodesWithContentDescription("Open file tree").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Looked up through Koin from the current activity each time.
     */
    private val editor get() = activity.getViewModel<EditorViewModel>()

    private val clipboard get() = application.getSystemService(ClipboardManager::class.java)!!

    /**
     * ViewModelProvider on the activity yields the activity's FileTreeViewModel, creating it on
     * first request.
     */
    private val fileTree get() = ViewModelProvider(activity)[FileTreeViewModel::class.java]

    /**
     * Names of the open tabs, in tab order.
     */
    private fun tabs() = editor.tabState.value.openTabs.map { it.name }

    private fun text(value: String) = compose.onNodeWithText(value)

    /**
     * Requiring a click action narrows the match to one node, since onNode fails when more than
     * one node matches.
     */
    private fun click(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    /**
     * In the compact layout, items sit behind the Menu button.
     */
    private fun menu(item: String) {
        compose.onNodeWithContentDescription("Menu").performClick()
        click(item)
    }

    private fun openTree() = compose.onNodeWithContentDescription("Open file tree").performClick()

    /**
     * Waits until some node's text equals value, or contains it when substring is true.
     */
    private fun awaitText(value: String, substring: Boolean = false) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(value, substring).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Answers the picker the page started with [file].
     */
    private fun pick(file: File, action: String = Intent.ACTION_OPEN_DOCUMENT_TREE) {
        // Takes the next activity the page started for a result and checks it is the expected
        // picker. It then answers RESULT_OK with a file Uri for file; the default action is the
        // folder picker.
        val shadow = shadowOf(activity)
        val request = shadow.nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Waits for the picked file's name to appear on screen.
        awaitText(file.name)
    }

    /**
     * The frame counter never rests, so the clock moves only when asked while it shows.
     */
    private fun assertFpsShowsOnceTurnedOn() {
        compose.onNodeWithText("FPS", substring = true).assertDoesNotExist()
        // With autoAdvance off, 1500 ms of frames are advanced by hand for the counter to appear,
        // then 100 ms after turning it off; autoAdvance is restored so later waits work.
        compose.mainClock.autoAdvance = false
        SettingsManager.updateSettings { it.copy(showFps = true) }
        compose.mainClock.advanceTimeBy(1500)
        compose.onNodeWithText("FPS", substring = true).assertExists()
        SettingsManager.updateSettings { it.copy(showFps = false) }
        compose.mainClock.advanceTimeBy(100)
        compose.mainClock.autoAdvance = true
    }

    @Test
    fun compactPageOpensAFolderAndItsFilesFromTheTreeDrawer() {
        start()
        openTree()
        click("Open a project")
        pick(root)
        // Tapping the root folder unfolds it to show main.kt; tapping the file opens it and closes
        // the drawer.
        text("project").performClick()
        text("main.kt").performClick()
        assertEquals(File(root, "main.kt").path, (editor.tabState.value.openTabs.single() as FileTab).file.path)
        text("project").assertIsNotDisplayed()
        menu("File")
        click("Save as...")
        // Save as answers a create-document picker; the tab list below shows that the open tab
        // becomes copy.kt.
        pick(File(root, "copy.kt"), Intent.ACTION_CREATE_DOCUMENT)
        assertEquals("fun main() {}", File(root, "copy.kt").readText())

        menu("File")
        click("New file")
        // New file appends an untitled tab after the existing one.
        assertEquals(listOf("copy.kt", "untitled"), tabs())
        menu("File")
        click("Save")   // an untitled file is nowhere on disk yet
        awaitText("file is not writable")
        // Close Editor closes the current tab, which is the untitled one.
        menu("Close Editor")
        assertEquals(listOf("copy.kt"), tabs())
        menu("Terminal")   // the terminal page, whatever state its environment is in, takes the main page's place
        compose.waitUntil(5000) { compose.onAllNodesWithContentDescription("Open file tree").fetchSemanticsNodes().isEmpty() }
        // Back returns from the terminal to the main page.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFpsShowsOnceTurnedOn()

        menu("Quit")
        // The activity hears it on the main thread, which runs while the test waits for idle.
        compose.waitUntil(5000) { compose.waitForIdle(); activity.isFinishing }
    }

    @Test
    @Config(qualifiers = "w1000dp-h1000dp")
    fun widePageMenuBarItemsDoWhatTheyName() {
        // Logged before start, so the Logs page has a known line to show.
        KxLog.logger("Test").info("a line of the log")
        start()

        // On the wide page the menu bar shows File, Klyx and Help directly, without the Menu
        // button.
        click("File")
        click("Open folder...")
        pick(root)
        click("File")
        click("Add folder to project...")
        // Adding a second folder keeps both roots in the tree.
        pick(tmp.newFolder("other"))
        openTree()
        text("project").assertIsDisplayed()
        text("other").assertIsDisplayed()
        click("File")
        click("Open file...")
        pick(File(root, "b.txt"), Intent.ACTION_OPEN_DOCUMENT)

        click("Klyx")
        click("Open settings")
        click("Klyx")
        click("Open default settings")
        // Open file, Open settings and Open default settings each append a tab; the default
        // settings tab is read-only.
        assertEquals(listOf("b.txt", "settings.json", "Default settings"), tabs())
        assertFalse(((editor.tabState.value.openTabs[2] as FileTab).editorState as SoraEditorState).state.editable)
        click("Klyx")
        click("Extensions")
        // No network is set up in this test, and the extensions page reports it.
        awaitText("No internet connection")
        activity.onBackPressedDispatcher.onBackPressed()

        click("Help")
        // About opens a dialog, and Close dismisses it.
        click("About Klyx app")
        click("Close")
        text("Copy and Close").assertDoesNotExist()

        click("Help")
        click("Documentation")
        // Documentation starts an activity whose data is DOCS_URL.
        assertEquals(DOCS_URL, shadowOf(application).nextStartedActivity.dataString)
        click("Help")
        // Report issue first opens a Give Feedback dialog; that dialog's own Report issue button
        // starts an activity for REPORT_ISSUE_URL and closes the dialog.
        click("Report issue")
        text("Give Feedback").assertExists()
        click("Report issue")
        assertEquals(REPORT_ISSUE_URL, shadowOf(application).nextStartedActivity.dataString)
        text("Give Feedback").assertDoesNotExist()

        click("Help")
        click("Logs")
        awaitText("a line of the log", substring = true)
        // Open new tab moves the log view into a tab named Logs at the end.
        click("Open new tab")
        assertEquals("Logs", tabs().last())

        click("File")
        // Close project removes every root, leaving the Open a project prompt.
        click("Close project")
        text("Open a project").assertExists()
        text("other").assertDoesNotExist()
        assertFpsShowsOnceTurnedOn()
    }

    private fun longPress(name: String, item: String) {
        // Long-clicks the named node, then picks item from the menu it opens.
        text(name).performTouchInput { longClick() }
        text(item).performClick()
    }

    private fun typeAndConfirm(name: String, confirm: String) {
        // Replaces the text of the only editable field, then clicks the confirm button.
        compose.onNode(hasSetTextAction()).performTextReplacement(name)
        click(confirm)
    }

    /**
     * Starts with a link that opens the project, and shows its tree with the root folder open.
     */
    private fun startWithTree() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse("klyx://open?project=${Uri.fromFile(root)}")))
        openTree()
        awaitText("project")
        text("project").performClick()
    }

    @Test
    @Config(qualifiers = "w1000dp-h1000dp")
    fun foldersOpenAndCloseAndFilesOpenOnTap() {
        File(root, "src/a.css").writeText("a { color: red; }")
        // Links the language servers so that a CSS server can start for a.css.
        linkLanguageServers()
        // Save events may arrive off the test thread, hence a thread-safe list.
        val saves = CopyOnWriteArrayList<FileSaveEvent>()
        val subscription = EventBus.INSTANCE.subscribe<FileSaveEvent> { saves += it }
        startWithTree()
        text("src").assertExists()
        text("a.txt").assertDoesNotExist()
        text("src").performClick()
        text("a.txt").assertExists()
        text("src").performClick()
        text("a.txt").assertDoesNotExist()

        text("b.txt").performClick()
        assertEquals(File(root, "b.txt").path, (editor.tabState.value.openTabs.single() as FileTab).file.path)
        // Tapping a file also selects its node in the tree.
        assertEquals("b.txt", fileTree.selectedNode?.name)

        // A file of a subfolder keeps its project: its path from the root, its server, its save.
        text("src").performClick()
        text("a.css").performClick()
        // On the tab's name, left of its close button.
        compose.onNode(hasText("a.css") and hasClickAction()).performTouchInput { longClick(percentOffset(0.1f, 0.5f)) }
        // The tab's long-press menu copies the path relative to the project root.
        text("Copy Relative Path").performClick()
        compose.waitUntil(5000) { clipboard.primaryClip?.getItemAt(0)?.text == "src/a.css" }
        // The server of the project's root is the one the editor joined.
        val server = CoroutineScope(Dispatchers.IO).async { LanguageServerManager.client(Worktree(KxFile(root)), "css") }
        // Waits up to a minute, idling the main looper 20 ms on each poll, until the lookup has
        // finished and its client has an editor joined.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            server.isCompleted && runBlocking { server.await() }.editors.isNotEmpty()
        }
        click("File")
        click("Save")
        compose.waitUntil(5000) { saves.isNotEmpty() }
        // The save event carries the project root as its worktree.
        assertEquals(root.path, saves.single().worktree?.absolutePath)
        // Cancels the subscription and stops the server process so neither outlives the test.
        subscription.cancel()
        runBlocking { server.await() }.process.destroy()
    }

    @Test
    @Config(qualifiers = "w1000dp-h1000dp")
    fun longPressActionsCheckNamesAndChangeTheFiles() {
        startWithTree()
        // An empty or existing name keeps the dialog open.
        longPress("src", "New File")
        typeAndConfirm("", "Create")
        typeAndConfirm("a.txt", "Create")
        // A name already used in the folder keeps the dialog open, so its File name field is still
        // there.
        text("File name").assertExists()
        typeAndConfirm("c.txt", "Create")
        text("File name").assertDoesNotExist()
        assertTrue(File(root, "src/c.txt").isFile)

        longPress("c.txt", "Rename")
        // Renaming onto an existing name is refused in the same way.
        typeAndConfirm("a.txt", "Rename")
        typeAndConfirm("d.txt", "Rename")
        assertTrue(File(root, "src/d.txt").isFile && !File(root, "src/c.txt").exists())

        longPress("d.txt", "Delete")
        // Deleting asks for confirmation, naming the file.
        text("Delete d.txt?").assertExists()
        click("Delete")
        text("d.txt").assertDoesNotExist()
        assertFalse(File(root, "src/d.txt").exists())

        longPress("project", "New Folder")
        typeAndConfirm("lib", "Create")
        assertTrue(File(root, "lib").isDirectory)

        // A copy stays held and can be pasted twice; a cut moves once.
        longPress("b.txt", "Copy")
        // One copy is pasted into two folders, and the original stays in place.
        longPress("lib", "Paste")
        longPress("src", "Paste")
        assertEquals("b", File(root, "lib/b.txt").readText())
        assertTrue(File(root, "src/b.txt").isFile && File(root, "b.txt").isFile)
        longPress("a.txt", "Cut")
        longPress("lib", "Paste")
        assertTrue(File(root, "lib/a.txt").isFile && !File(root, "src/a.txt").exists())
        // A cut is used up by its paste, so the tree's clipboard is empty afterwards.
        assertNull(fileTree.clipboard)
    }

    @Test
    fun aFolderPastedIntoItselfIsCopiedOnceAndCannotBeMovedThere() {
        // A view model of its own, without any activity; copy and paste act directly on disk.
        val fileTree = FileTreeViewModel()
        val src = FileTreeNode(KxFile(File(root, "src")))
        fileTree.copy(src)
        // Pasting src into itself succeeds and makes src/src holding a.txt; no src/src/src
        // appears.
        assertTrue(fileTree.paste(src))
        assertTrue(File(root, "src/src/a.txt").isFile)
        assertFalse(File(root, "src/src/src").exists())

        fileTree.cut(src)
        // Moving a folder into its own subfolder returns false, and nothing moves.
        assertFalse(fileTree.paste(FileTreeNode(KxFile(File(root, "src/src")))))
        assertTrue(File(root, "src/a.txt").isFile)

        // Into one of its own subfolders: the new copy is not copied into itself again.
        fileTree.copy(src)
        // src now holds a.txt and src, so copying it into src/src gives src/src/src with
        // src/src/src/src/a.txt inside; a fifth src level would appear only if the new copy were
        // copied again.
        assertTrue(fileTree.paste(FileTreeNode(KxFile(File(root, "src/src")))))
        assertTrue(File(root, "src/src/src/src/a.txt").isFile)
        assertFalse(File(root, "src/src/src/src/src").exists())
    }
}
