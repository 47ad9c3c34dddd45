package com.telmevel.ui.page.extension

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.telmevel.DisclaimerManager
import com.telmevel.KlyxApplication
import com.telmevel.MainActivity
import com.telmevel.StartedTest
import com.telmevel.core.app.globalOf
import com.telmevel.core.extension.ExtensionInstallException
import com.telmevel.extension.nodegraph.ExtensionManager
import com.telmevel.stubs.extensionstore.ExtensionStoreServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

// The page is reached as the user reaches it: MainActivity, the main menu, Extensions.
// Tall enough for the whole main menu.
@RunWith(RobolectricTestRunner::class)
@Config(application = KlyxApplication::class, qualifiers = "w400dp-h1000dp")
class ExtensionPageTest : StartedTest() {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var server: ExtensionStoreServer
    private lateinit var controller: ActivityController<MainActivity>
    private val manager get() = globalOf<ExtensionManager>()

    @Before
    fun setUp() {
        server = ExtensionStoreServer()
        System.setProperty("klyx.extension.host", server.url)
        val application = ApplicationProvider.getApplicationContext<KlyxApplication>()
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(application).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        DisclaimerManager.accept(application.app)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        File(manager.directory.toString()).deleteRecursively()
        server.close()
        System.clearProperty("klyx.extension.host")
    }

    private fun show() {
        // The splash stays until the settings have loaded.
        rule.waitUntil(5000) { rule.onAllNodesWithContentDescription("Menu").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithText("Extensions").performClick()
    }

    private fun awaitText(text: String, present: Boolean = true) = awaitTrue {
        rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() == present
    }

    // The view model saves on the main looper, which runs only when idled.
    private fun awaitTrue(condition: () -> Boolean) = rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun install(id: String) = ExtensionStore(manager).let { store -> runBlocking { store.install(store.fetchExtension(id)!!) } }

    private fun SemanticsNodeInteractionsProvider.count(text: String) =
        onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun listsTheStoreByFilter() {
        install("sample.counter")
        show()
        awaitText("sample.hello")
        // All: the installed extension, then every store entry; the installed one is marked (besides the chip).
        assertEquals(1, rule.count("Counter"))
        assertEquals(2, rule.count("sample.counter"))
        assertEquals(2, rule.onAllNodes(hasText("Installed")).fetchSemanticsNodes().size)
        rule.onNode(hasText("Install")).assertExists()

        rule.onNode(hasText("Installed") and hasClickAction()).performClick()
        awaitText("sample.hello", present = false)
        assertEquals(1, rule.count("Counter"))

        rule.onNode(hasText("NotInstalled")).performClick()
        awaitText("sample.hello")
        assertEquals(0, rule.count("sample.counter"))
        assertEquals(0, rule.count("Counter"))
    }

    @Test
    fun installsFromTheStore() {
        show()
        awaitText("sample.counter")
        rule.onAllNodes(hasText("Install") and hasClickAction()).onFirst().performClick()
        awaitText("Counter")
        assertTrue(File(manager.directoryOf("sample.counter"), "graph.kxng").isFile)
        assertEquals("0.1.0", manager.extensions.value.single().metadata.version)
        assertTrue(manager.extensions.value.single().isLocal)
        rule.onNode(hasText("Installed") and !hasClickAction()).assertExists()
    }

    @Test
    fun reloadsAndUpdatesToTheNewerRelease() {
        install("sample.hello")
        show()
        awaitText("Reload")
        server.release("sample.hello", "1.1.0")
        rule.onNodeWithText("Reload").performClick()
        awaitText("Update 1.1.0")
        rule.onNodeWithText("Update 1.1.0").performClick()
        awaitText("sample.hello 1.1.0")
        assertEquals("1.1.0", manager.extensions.value.single().metadata.version)
    }

    @Test
    fun disablesEnablesAndUninstalls() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        install("sample.counter")
        show()
        awaitText("Counter")
        rule.onNode(isToggleable()).performClick()
        awaitTrue { !manager.extensions.value.single().isEnabled }
        assertEquals("sample.counter", File(manager.directory.toString(), "disabled").readText())

        System.setOut(PrintStream(out, true))
        try {
            rule.onNode(isToggleable()).performClick()
            // An enabled extension runs: its graph prints its greeting.
            awaitTrue { "Counting from the counter extension 0.1.0" in out.toString() }
        } finally {
            System.setOut(stdout)
        }
        rule.onNodeWithText("Uninstall").performClick()
        awaitTrue { manager.extensions.value.isEmpty() }
        assertFalse(File(manager.directoryOf("sample.counter")).exists())
    }

    @Test
    fun showsAnUnreadableExtensionAsBrokenForDeletion() {
        File(manager.directoryOf("scratch")).mkdirs()
        File(manager.directoryOf("scratch"), "graph.kxng").writeText("not a graph")
        show()
        awaitText("broken.scratch")
        rule.onNode(isToggleable()).assertDoesNotExist()
        rule.onNodeWithContentDescription("Edit").assertDoesNotExist()
        rule.onNodeWithText("Delete").performClick()
        awaitTrue { manager.extensions.value.isEmpty() }
        assertFalse(File(manager.directoryOf("scratch")).exists())
    }

    @Test
    fun reportsFailedFetchesAndInstalls() {
        val missing = StoreExtension("sample.hello", "sample-org/hello-extension", "9.9.9")
        assertThrows(ExtensionInstallException::class.java) { runBlocking { ExtensionStore(manager).install(missing) } }
        assertFalse(File(manager.directoryOf("sample.hello")).exists())
        server.close()
        show()
        awaitText("Failed to fetch the extension store")
    }

    @Test
    fun createsEditsAndViewsAnExtensionGraph() {
        show()
        rule.onNodeWithText("New Extension", useUnmergedTree = true).performClick()
        awaitText("Save")
        rule.onNodeWithText("Save", useUnmergedTree = true).performClick()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        awaitTrue { manager.extensions.value.size == 1 }
        val extension = manager.extensions.value.single()
        assertFalse(extension.isLocal)

        controller.get().onBackPressedDispatcher.onBackPressed()
        awaitText(extension.metadata.id)
        rule.onNodeWithContentDescription("View").performClick()
        awaitText("Extension Metadata")
        rule.onNodeWithText("Save", useUnmergedTree = true).assertDoesNotExist()
        rule.onNodeWithText("Add Node").assertDoesNotExist()
    }
}
