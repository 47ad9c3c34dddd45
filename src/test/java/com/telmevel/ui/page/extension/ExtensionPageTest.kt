package com.telmevel.ui.page.extension

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.navigation3.runtime.NavBackStack
import com.telmevel.NavigationScope
import com.telmevel.Navigator
import com.telmevel.Route
import com.telmevel.core.extension.ExtensionInstallException
import com.telmevel.extension.nodegraph.ExtensionManager
import com.telmevel.stubs.extensionstore.ExtensionStoreServer
import arrow.core.None
import arrow.core.Some
import com.telmevel.core.ContextHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import androidx.compose.ui.test.onFirst
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import kotlinx.io.files.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ExtensionPageTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ExtensionStoreServer
    private lateinit var manager: ExtensionManager
    private val navigator = Navigator(NavBackStack(Route.Extension))

    @Before
    fun setUp() {
        server = ExtensionStoreServer()
        System.setProperty("klyx.extension.host", server.url)
        manager = ExtensionManager(Path(folder.root.path))
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() }; single { manager } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        System.clearProperty("klyx.extension.host")
    }

    // Shows the page a route names, as the program's navigation does.
    private fun show() = rule.setContent {
        when (val route = navigator.last()) {
            is Route.EditOrViewExtension -> EditExtensionPage(route.filePath, route.edit)
            else -> ExtensionPage(NavigationScope(navigator))
        }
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
        assertTrue(File(folder.root, "sample.counter/graph.kxng").isFile)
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
        assertEquals("sample.counter", File(folder.root, "disabled").readText())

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
        assertFalse(File(folder.root, "sample.counter").exists())
    }

    @Test
    fun showsAnUnreadableExtensionAsBrokenForDeletion() {
        File(folder.root, "scratch").mkdirs()
        File(folder.root, "scratch/graph.kxng").writeText("not a graph")
        show()
        awaitText("broken.scratch")
        rule.onNode(isToggleable()).assertDoesNotExist()
        rule.onNodeWithContentDescription("Edit").assertDoesNotExist()
        rule.onNodeWithText("Delete").performClick()
        awaitTrue { manager.extensions.value.isEmpty() }
        assertFalse(File(folder.root, "scratch").exists())
    }

    @Test
    fun reportsFailedFetchesAndInstalls() {
        val missing = StoreExtension("sample.hello", "sample-org/hello-extension", "9.9.9")
        assertThrows(ExtensionInstallException::class.java) { runBlocking { ExtensionStore(manager).install(missing) } }
        assertFalse(File(folder.root, "sample.hello").exists())
        server.close()
        show()
        awaitText("Failed to fetch the extension store")
    }

    @Test
    fun createsEditsAndViewsAnExtensionGraph() {
        ContextHolder.setCurrentActivity(Some(rule.activity))
        show()
        rule.onNodeWithText("New Extension", useUnmergedTree = true).performClick()
        awaitText("Save")
        val route = navigator.last() as Route.EditOrViewExtension
        rule.onNodeWithText("Save", useUnmergedTree = true).performClick()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        awaitTrue { manager.extensions.value.size == 1 }
        val extension = manager.extensions.value.single()
        assertEquals(route.filePath, extension.graphFile)
        assertFalse(extension.isLocal)

        navigator.navigateBack()
        awaitText(extension.metadata.id)
        rule.onNodeWithContentDescription("View").performClick()
        awaitText("Extension Metadata")
        assertEquals(Route.EditOrViewExtension(extension.graphFile, false), navigator.last())
        rule.onNodeWithText("Save", useUnmergedTree = true).assertDoesNotExist()
        rule.onNodeWithText("Add Node").assertDoesNotExist()
        ContextHolder.setCurrentActivity(None)
    }
}
