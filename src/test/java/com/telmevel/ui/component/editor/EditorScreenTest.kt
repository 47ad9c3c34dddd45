/*
 * Tests the main page's editor area by opening files through VIEW intents. The first intent builds
 * MainActivity and later ones are delivered as new intents. Tests then act on tabs, keys and menus
 * and read results back from the EditorViewModel. Settings, toasts and notifications are shared
 * between tests, so reset restores them after each one. The timing helpers exist because edits,
 * undo flags and file writes complete on other threads: awaitUndoFlags polls, and the waits give
 * up after 5 seconds.
 */
package com.telmevel.ui.component.editor

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.KeyInjectionScope
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.withKeyDown
import androidx.test.core.app.ApplicationProvider
import com.telmevel.DisclaimerManager
import com.telmevel.KlyxApplication
import com.telmevel.MainActivity
import com.telmevel.StartedTest
import com.telmevel.core.notification.NotificationManager
import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.SettingsManager
import com.telmevel.editor.ComposeEditorState
import com.telmevel.editor.SoraEditorState
import com.telmevel.tab.FileTab
import com.telmevel.viewmodel.EditorViewModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/**
 * The editor area of the main page, with files opened as another app opens them: a VIEW intent,
 * the first of which starts the program.
 */
@Config(application = KlyxApplication::class, qualifiers = "w400dp-h1000dp")
@RunWith(RobolectricTestRunner::class)
class EditorScreenTest : StartedTest() {
    /**
     * The empty rule does not start an activity, because Robolectric builds MainActivity from the
     * first intent.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule
    val dir = TemporaryFolder()
    private val context: KlyxApplication = ApplicationProvider.getApplicationContext()
    /**
     * The activity stays null until the first open, which decides whether to build it or to send
     * it an intent.
     */
    private var activity: ActivityController<MainActivity>? = null
    /**
     * The view model comes from the activity's Koin scope, so it is available only after a file
     * has been opened.
     */
    private val model get() = activity!!.get().getViewModel<EditorViewModel>()

    @After
    fun reset() {
        // The settings go back to defaults because open changes the editor kind.
        SettingsManager.updateSettings { AppSettings() }
        // A toast leaves on the main looper's clock, which stands still here: the next test starts
        // without it.
        NotificationManager.Default.toasts.clear()
        NotificationManager.Default.notifications.clear()
    }

    /**
     * The editor kind is set before the intent is sent, so the new tab uses it. Each call creates
     * a new file holding "ab". The first call also adds external storage, grants the storage
     * permission and accepts the disclaimer before building the activity, so the file can be
     * opened at start.
     */
    private fun open(name: String, compose: Boolean = true): FileTab {
        SettingsManager.updateSettings { it.copy(useComposeEditor = compose) }
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(dir.newFile(name).apply { writeText("ab") }))
        activity?.newIntent(intent) ?: run {
            ShadowEnvironment.addExternalDir("storage")
            shadowOf(context).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            DisclaimerManager.accept(context.app)
            activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        }
        // The open counts as done once the file's name shows in the tab row, and the returned tab
        // is the newest one.
        rule.waitUntil(5000) { rule.onAllNodesWithText(name, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        return model.tabState.value.openTabs.last() as FileTab
    }

    private val names get() = model.tabState.value.openTabs.map { it.name }
    /**
     * The active tab is found by id among the open tabs, and first throws if no tab matches.
     */
    private val active get() = model.tabState.value.run { openTabs.first { it.id == activeTabId }.name }

    private fun focusEditor() {
        rule.onRoot().performClick()
        rule.mainClock.advanceTimeBy(1000)   // a single tap is known once the double-tap timeout passes
    }

    // The tab's name, left of its close button.
    private fun tab(name: String) = rule.onNodeWithText(name, useUnmergedTree = true)

    /**
     * The check is tried up to 200 times, with a 10 ms sleep and an idle wait each time. The final
     * assertEquals compares the flags as a pair, so a failure shows both values.
     */
    private fun awaitUndoFlags(canUndo: Boolean, canRedo: Boolean) {
        repeat(200) {
            if (model.canUndo.value == canUndo && model.canRedo.value == canRedo) return
            Thread.sleep(10)   // the flags follow edits through other threads
            rule.waitForIdle()
        }
        assertEquals(canUndo to canRedo, model.canUndo.value to model.canRedo.value)
    }

    private fun SemanticsNodeInteraction.tap() {
        performClick()
        rule.waitForIdle()
    }

    /**
     * Keys go to the root node, so they reach whichever editor has focus.
     */
    private fun keys(block: KeyInjectionScope.() -> Unit) {
        rule.onRoot().performKeyInput(block)
        rule.waitForIdle()
    }

    @Test
    fun switchesAndClosesTabsFromTheTabRow() {
        listOf("a.txt", "b.txt", "c.txt").forEach { open(it) }
        // Tapping the first tab makes it active, so closing it tests which tab takes over.
        tab("a.txt").tap()
        assertEquals("a.txt", active)
        rule.onAllNodesWithContentDescription("Close Tab")[0].tap()
        assertEquals(listOf("b.txt", "c.txt"), names)
        // After the first tab closes, its right-hand neighbour becomes active.
        assertEquals("b.txt", active)

        tab("c.txt").performTouchInput { longClick() }
        rule.onNodeWithText("Close Others").tap()
        assertEquals(listOf("c.txt"), names)
        tab("c.txt").performTouchInput { longClick() }
        rule.onNodeWithText("Copy Path").tap()
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        assertEquals(dir.root.path + "/c.txt", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        tab("c.txt").performTouchInput { longClick() }
        rule.onNodeWithText("Copy Relative Path").tap()   // outside a project: from the file's folder
        // With no project open, the relative path starts from the file's own folder, leaving just
        // its name.
        assertEquals("c.txt", clipboard.primaryClip?.getItemAt(0)?.text.toString())

        focusEditor()
        // Ctrl+W closes the one remaining tab, but only after focusEditor has let the editor take
        // the keys.
        keys { withKeyDown(Key.CtrlLeft) { pressKey(Key.W) } }
        assertEquals(emptyList<String>(), names)
    }

    @Test
    fun typingInTheComposeEditorMarksTheTabAndMovesTheUndoFlagsAndSavingWritesIt() {
        open("a.txt")
        // b.txt, opened last, is the active tab that gets the keys.
        val tab = open("b.txt")
        val file = File(dir.root, "b.txt")
        focusEditor()
        // The caret starts at the beginning of the file, so x goes before "ab".
        keys { pressKey(Key.X) }
        assertEquals("xab", (tab.editorState as ComposeEditorState).state.content.toString())
        awaitUndoFlags(canUndo = true, canRedo = false)
        // The name of a modified tab gains " *", while the other tab keeps its plain name.
        rule.onNodeWithText("b.txt *").assertExists()
        rule.onNodeWithText("a.txt").assertExists()

        keys { withKeyDown(Key.CtrlLeft) { pressKey(Key.S) } }
        rule.waitUntil(5000) { !tab.isModified }   // written on another thread, then marked
        assertEquals("xab", file.readText())

        keys { withKeyDown(Key.CtrlLeft) { pressKey(Key.Z) } }
        // After the undo the text is back to "ab", so Save all writes that back.
        awaitUndoFlags(canUndo = false, canRedo = true)
        rule.onNodeWithContentDescription("Menu").tap()
        rule.onNodeWithText("File").tap()
        rule.onNodeWithText("Save all").tap()
        rule.waitUntil(5000) { rule.onAllNodesWithText("All files saved").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("ab", file.readText())

        // A write that fails is shown, and the files are not said to be saved.
        NotificationManager.Default.toasts.clear()
        keys { pressKey(Key.X) }
        // The file is deleted while the tab holds a change, so the next Save all meets a write
        // that fails.
        file.delete()
        rule.onNodeWithContentDescription("Menu").tap()
        rule.onNodeWithText("File").tap()
        rule.onNodeWithText("Save all").tap()
        rule.waitUntil(5000) { rule.onAllNodesWithText("file is not writable").fetchSemanticsNodes().isNotEmpty() }
        // The pause gives a success toast time to show before its absence is checked.
        Thread.sleep(500)
        rule.onNodeWithText("All files saved").assertDoesNotExist()
    }

    @Test
    fun typingInTheSoraEditorMarksTheTabAndMovesTheUndoFlags() {
        val tab = open("b.txt", compose = false)
        val editor = (tab.editorState as SoraEditorState).state.editor!!
        // The editor takes text only once the library has finished its layout.
        rule.waitUntil(5000) { editor.isEditable }   // the library lays the text out on a thread of its own
        // commitText runs on the idle UI thread, where the editor view expects its changes.
        rule.runOnIdle { editor.commitText("x") }
        assertEquals("xab", editor.text.toString())
        awaitUndoFlags(canUndo = true, canRedo = false)
        rule.onNodeWithText("b.txt *").assertExists()

        // Undo on the same editor must swap the flags the view model reports.
        rule.runOnIdle { editor.undo() }
        awaitUndoFlags(canUndo = false, canRedo = true)
    }
}
