/*
 * Robolectric tests that drive MainActivity through Compose. start sets up storage access and the
 * disclaimer, builds the activity and waits for the main screen's title. The tests then click
 * menus, dialogs and buttons, send intents, and check the visible text, the started activities and
 * the view models' state. Settings are reset after each test so values loaded in one test do not
 * carry into the next.
 */
package com.telmevel

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.telmevel.core.Notifier
import com.telmevel.core.io.Paths
import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.SettingsManager
import com.telmevel.platform.service.TerminalService
import com.telmevel.project.ProjectViewModel
import com.telmevel.tab.FileTab
import com.telmevel.viewmodel.EditorViewModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers

// Tall enough for the whole main menu.
@Config(application = KlyxApplication::class, qualifiers = "w400dp-h1000dp")
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : StartedTest() {
    /**
     * An empty rule, because Robolectric builds the activities. The rule is used only to find
     * nodes and wait.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Holds the project folder and files for the intents test. It is deleted after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val application get() = ApplicationProvider.getApplicationContext<KlyxApplication>()

    /**
     * SettingsManager is reached statically and keeps its settings between tests, so a loaded font
     * scale is put back to the defaults here.
     */
    @After
    fun resetSettings() = SettingsManager.updateSettings { AppSettings() }

    /**
     * Permissions and the disclaimer are set before setup, so the activity's first composition
     * sees them.
     */
    private fun start(intent: Intent? = null, granted: Boolean = true, accepted: Boolean = true): ActivityController<MainActivity> {
        // The device's shared storage; access to it is what the storage dialog asks for.
        ShadowEnvironment.addExternalDir("storage")
        // All-files access follows the permission, as it does until the user changes it in the system settings.
        shadowOf(application.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, application.applicationInfo.uid, application.packageName, AppOpsManager.MODE_DEFAULT)
        // With granted false, the app has no storage access and the storage dialog appears.
        if (granted) shadowOf(application).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // With accepted false, the disclaimer is shown over the main page.
        if (accepted) DisclaimerManager.accept(application.app)
        // setup takes the activity through create, start and resume. await then polls for the
        // title.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { await("Klyx") }
    }

    // The main screen follows the settings' load, and navigation by the event bus, on other threads.
    private fun await(value: String) = compose.waitUntil(10_000) {
        // Each poll idles the main looper, so work posted from other threads reaches the Compose
        // tree.
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree is searched so that text inside merged nodes, such as buttons, is also
        // found.
        compose.onAllNodes(hasText(value, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun text(value: String) = compose.onNodeWithText(value, substring = true, useUnmergedTree = true)

    /**
     * Goes back through the dispatcher as the system back does, then waits for the navigation to
     * settle.
     */
    private fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
    }

    @Test
    fun startShowsTheMainPageWithTheDisclaimerUntilAcceptedAndLoadsTheSettings() {
        // Writes the settings file before start, so loading reads a font scale of 1.25. The test
        // waits until the manager holds that value.
        File(Paths.configDir.toString(), "settings.json").apply { parentFile!!.mkdirs() }.writeText("{ \"font_scale\": 1.25 }")
        start(accepted = false)
        compose.waitUntil(5000) { SettingsManager.settings.value.fontScale == 1.25f }
        text("Klyx").assertExists()

        text("Disclaimer").assertExists()
        text("I agree").performClick()
        text("Disclaimer").assertDoesNotExist()
        // An error raised through the container's Notifier is shown as text on the main screen.
        GlobalContext.get().get<Notifier>().error("Saving failed")
        text("Saving failed").assertExists()

        // A second activity shows no disclaimer, so acceptance outlives the activity that recorded
        // it.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        text("Disclaimer").assertDoesNotExist()
    }

    @Test
    fun everyRouteShowsItsPageAndBackGoesBack() {
        val activity = start().get()
        fun menu(item: String) {
            compose.onNodeWithContentDescription("Menu").performClick()
            text(item).performClick()
        }
        // An exact title on a clickable node, so a longer text containing the same word is not
        // matched.
        fun row(title: String) = compose.onNode(hasText(title) and hasClickAction()).performClick()
        // Opens a page, waits for its marker text, goes back, and checks that the text is gone.
        fun opens(page: String, open: () -> Unit) {
            open()
            await(page)
            back(activity)
            text(page).assertDoesNotExist()
        }

        menu("Settings")
        opens("Font scale") { row("General") }
        opens("Font size") { row("Editor") }
        opens("Cursor Style") { row("Terminal") }
        opens("Open source code editor.") { row("About") }
        // Look & feel is opened directly because Dark theme sits inside it. The two backs below
        // then return to Settings and then to the main page.
        row("Look & feel")
        opens("Use high contrast colors") { row("Dark theme") }
        back(activity)
        back(activity)
        text("Klyx").assertExists()
        menu("Extensions")
        opens("Add Node") { text("New Extension").performClick() }
        back(activity)
        text("Klyx").assertExists()
    }

    @Test
    fun storageAccessIsAskedForInTheSystemSettingsFromApi30() {
        // Runs at the runner's API level with access withheld, so the all-files dialog is shown.
        val controller = start(granted = false)
        text("All Files Access").assertExists()
        text("Grant").performClick()
        // Grant must start the system's all-files access screen for this package.
        val settings = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:${application.packageName}", settings.dataString)

        // Back from the system settings with access granted.
        shadowOf(application).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Pausing and resuming fires ON_RESUME, which checks access again and hides the dialog.
        controller.pause().resume()
        compose.waitForIdle()
        text("All Files Access").assertDoesNotExist()
    }

    @Test
    fun storageReadAndWriteAreRequestedBelowApi30AndExitCloses() {
        // SDK_INT is forced to 29 to take the below-30 path. The finally block sets it back to 35.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            val activity = start(granted = false).get()
            text("read and write permissions").assertExists()
            text("Continue").performClick()
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
            // Both results are 0, which is PERMISSION_GRANTED, so every permission counts as
            // granted and access is set.
            @Suppress("DEPRECATION")
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, 0))
            compose.waitForIdle()
            text("read and write permissions").assertDoesNotExist()

            // A fresh activity still lacks access. Its Exit button calls dismiss, which finishes
            // the activity.
            val denied = start(granted = false).get()
            text("Exit").performClick()
            assertTrue(denied.isFinishing)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    @Test
    fun intentsOpenProjectsFilesAndTheTerminalAndAreClearedOnceHandled() {
        val folder = tmp.newFolder("proj")
        val (a, b, c) = listOf("a.txt", "b.txt", "c.txt").map { File(folder, it).apply { writeText(it) } }
        // A klyx open link with a project parameter opens the folder as the project.
        val controller = start(Intent(Intent.ACTION_VIEW, Uri.parse("klyx://open?project=${Uri.fromFile(folder)}")))
        val activity = controller.get()
        // Delivers a new intent, then checks that the activity cleared its action and data once
        // the intent was handled.
        fun send(intent: Intent) {
            controller.newIntent(intent)
            compose.waitForIdle()
            assertNull(activity.intent.action)
            assertNull(activity.intent.data)
        }
        assertNull(activity.intent.data)
        val project = (activity.projectHandler.value as ProjectViewModel).project.value
        assertEquals(folder.absolutePath, project.worktrees.single().rootFile.absolutePath)
        text("Opened proj").assertExists()

        send(Intent(Intent.ACTION_VIEW, Uri.parse("klyx://open?file=${Uri.fromFile(a)}")))
        // A file that does not exist is reported with a "Not found: " error.
        send(Intent(Intent.ACTION_VIEW, Uri.parse("klyx://open?file=${Uri.fromFile(File(folder, "gone.txt"))}")))
        text("Not found: ").assertExists()
        // Plain VIEW and EDIT intents with a file URI also open tabs. The tab order must follow a,
        // b, c.
        send(Intent(Intent.ACTION_VIEW, Uri.fromFile(b)))
        send(Intent(Intent.ACTION_EDIT, Uri.fromFile(c)))
        val tabs = (activity.editorLauncher.value as EditorViewModel).tabState.value.openTabs
        assertEquals(listOf(a, b, c).map { it.name }, tabs.map { (it as FileTab).file.name })

        // A tap on the terminal notification leads to the terminal's setup text.
        send(Intent(TerminalService.ACTION_NOTIFICATION_TAP))
        await("Setting up the terminal environment")
    }
}
