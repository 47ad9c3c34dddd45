/*
 * Exercises the extensions page as a user reaches it, against a stub store server, and covers
 * store listing, installs, updates, toggling, deletion, failures, graph editing and
 * extension-declared CSS language servers. setUp points the extension host property at the stub
 * server. It then gives the active network internet capability, adds external storage, grants the
 * storage permission, accepts the disclaimer and starts MainActivity. tearDown deletes the
 * extension directory and closes the server. Checks read the global ExtensionManager through
 * manager and mostly wait through awaitTrue, which idles the main looper on every poll so that
 * work queued there runs.
 */
package com.telmevel.ui.page.extension

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.geometry.Offset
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
import com.telmevel.editor.SoraEditorState
import com.telmevel.editor.language.LanguageRegistry
import com.telmevel.editor.lsp.LanguageServerClient
import com.telmevel.editor.lsp.LanguageServerManager
import com.telmevel.extension.nodegraph.EXTENSION_GRAPH_FILE
import com.telmevel.extension.nodegraph.ExtensionManager
import com.telmevel.extension.nodegraph.LanguageServerNode
import com.telmevel.extension.nodegraph.createInitialGraph
import com.telmevel.extension.nodegraph.shellWords
import com.telmevel.lsp.linkLanguageServers
import com.telmevel.lsp.serversDir
import com.telmevel.nodegraph.GraphState
import com.telmevel.nodegraph.instantiate
import com.telmevel.nodegraph.toBytes
import com.telmevel.project.parentAsWorktreeOrSelf
import com.telmevel.stubs.extensionstore.ExtensionStoreServer
import com.telmevel.tab.FileTab
import com.telmevel.viewmodel.EditorViewModel
import io.github.rosemoe.sora.lang.diagnostic.DiagnosticRegion
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files
import java.time.Duration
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
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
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
    /**
     * Empty rule: the activity is launched by Robolectric in setUp, and the rule only finds and
     * drives its composition.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A fresh stub store for each test; some tests publish releases on it or close it early.
     */
    private lateinit var server: ExtensionStoreServer
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Looked up on every use rather than held, so after the app restarts within a test it yields
     * the new ExtensionManager.
     */
    private val manager get() = globalOf<ExtensionManager>()

    @Before
    fun setUp() {
        server = ExtensionStoreServer()
        // Points the extension host at the stub server before the activity is built; tearDown
        // clears the property again.
        System.setProperty("klyx.extension.host", server.url)
        val application = ApplicationProvider.getApplicationContext<KlyxApplication>()
        // The next lines report the active network as internet-capable to callers of
        // ConnectivityManager.
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // External storage, the storage permission and the accepted disclaimer are all in place
        // before setup() creates, starts and resumes MainActivity.
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(application).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        DisclaimerManager.accept(application.app)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // Installs write under the manager's directory, which would otherwise carry extensions
        // into the next test.
        File(manager.directory.toString()).deleteRecursively()
        server.close()
        System.clearProperty("klyx.extension.host")
    }

    private fun show() {
        // The splash stays until the settings have loaded.
        rule.waitUntil(5000) { rule.onAllNodesWithContentDescription("Menu").fetchSemanticsNodes().isNotEmpty() }
        // Each label must match exactly one node, or the lookup fails.
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithText("Extensions").performClick()
    }

    /**
     * Polls the unmerged tree for any node whose text contains text; with present false it waits
     * until no such node remains.
     */
    private fun awaitText(text: String, present: Boolean = true) = awaitTrue {
        rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() == present
    }

    // The view model saves on the main looper, which runs only when idled.
    private fun awaitTrue(condition: () -> Boolean) = rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * Installs by id straight through ExtensionStore, outside the UI; the !! fails the test if the
     * stub store has no such id.
     */
    private fun install(id: String) = ExtensionStore(manager).let { store -> runBlocking { store.install(store.fetchExtension(id)!!) } }

    /**
     * Counts nodes in the merged tree whose text contains text.
     */
    private fun SemanticsNodeInteractionsProvider.count(text: String) =
        onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun listsTheStoreByFilter() {
        install("sample.counter")
        show()
        awaitText("sample.hello")
        // All: the installed extension, then every store entry; the installed one is marked (besides the chip).
        assertEquals(1, rule.count("Counter"))
        // Two nodes name sample.counter: the installed row and its store entry.
        assertEquals(2, rule.count("sample.counter"))
        assertEquals(2, rule.onAllNodes(hasText("Installed")).fetchSemanticsNodes().size)
        // Exactly one node reads Install, because the installed entry reads Installed instead.
        rule.onNode(hasText("Install")).assertExists()

        // The clickable Installed node is the filter chip. Choosing it drops store entries that
        // aren't installed, so sample.hello disappears while the Counter row stays.
        rule.onNode(hasText("Installed") and hasClickAction()).performClick()
        awaitText("sample.hello", present = false)
        assertEquals(1, rule.count("Counter"))

        // The NotInstalled filter shows only store entries of extensions not installed, so both
        // the counter's row and its entry go.
        rule.onNode(hasText("NotInstalled")).performClick()
        awaitText("sample.hello")
        assertEquals(0, rule.count("sample.counter"))
        assertEquals(0, rule.count("Counter"))
    }

    @Test
    fun installsFromTheStore() {
        show()
        awaitText("sample.counter")
        // onFirst is needed because each uninstalled entry has its own Install button; the asserts
        // below show that the first one installs sample.counter.
        rule.onAllNodes(hasText("Install") and hasClickAction()).onFirst().performClick()
        awaitText("Counter")
        // A store install leaves the graph file in the extension's directory, and the result is
        // the only extension, at 0.1.0, with isLocal true.
        assertTrue(File(manager.directoryOf("sample.counter"), "graph.kxng").isFile)
        assertEquals("0.1.0", manager.extensions.value.single().metadata.version)
        assertTrue(manager.extensions.value.single().isLocal)
        // The Installed mark on the entry has no click action, unlike the chip.
        rule.onNode(hasText("Installed") and !hasClickAction()).assertExists()
    }

    @Test
    fun reloadsAndUpdatesToTheNewerRelease() {
        install("sample.hello")
        show()
        awaitText("Reload")
        // Publishes a newer release after the page has loaded, so it shows only once Reload
        // fetches the store again.
        server.release("sample.hello", "1.1.0")
        rule.onNodeWithText("Reload").performClick()
        awaitText("Update 1.1.0")
        // The update button names the new version; once applied, the row shows the id followed by
        // 1.1.0.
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
        // The first toggle disables the extension, and its id is written to a file named disabled
        // in the manager's directory.
        rule.onNode(isToggleable()).performClick()
        awaitTrue { !manager.extensions.value.single().isEnabled }
        assertEquals("sample.counter", File(manager.directory.toString(), "disabled").readText())

        // Stdout is swapped for an auto-flushing buffer before re-enabling, so the graph's printed
        // greeting can be awaited; finally restores it even if the wait times out.
        System.setOut(PrintStream(out, true))
        try {
            rule.onNode(isToggleable()).performClick()
            // An enabled extension runs: its graph prints its greeting.
            awaitTrue { "Counting from the counter extension 0.1.0" in out.toString() }
        } finally {
            System.setOut(stdout)
        }
        // Uninstall removes both the listing and the extension's directory.
        rule.onNodeWithText("Uninstall").performClick()
        awaitTrue { manager.extensions.value.isEmpty() }
        assertFalse(File(manager.directoryOf("sample.counter")).exists())
    }

    @Test
    fun showsAnUnreadableExtensionAsBrokenForDeletion() {
        // A directory holding a graph file that isn't a graph, written without going through the
        // manager.
        File(manager.directoryOf("scratch")).mkdirs()
        File(manager.directoryOf("scratch"), "graph.kxng").writeText("not a graph")
        show()
        // Listed as broken. plus its directory name, with no toggle or Edit button, so Delete is
        // the only action left.
        awaitText("broken.scratch")
        rule.onNode(isToggleable()).assertDoesNotExist()
        rule.onNodeWithContentDescription("Edit").assertDoesNotExist()
        rule.onNodeWithText("Delete").performClick()
        awaitTrue { manager.extensions.value.isEmpty() }
        assertFalse(File(manager.directoryOf("scratch")).exists())
    }

    @Test
    fun reportsFailedFetchesAndInstalls() {
        // A release version expected to be missing from the store: install must throw
        // ExtensionInstallException and leave no directory behind.
        val missing = StoreExtension("sample.hello", "sample-org/hello-extension", "9.9.9")
        assertThrows(ExtensionInstallException::class.java) { runBlocking { ExtensionStore(manager).install(missing) } }
        assertFalse(File(manager.directoryOf("sample.hello")).exists())
        // With the server closed before the page loads, the store fetch fails and the page shows
        // the error instead of entries.
        server.close()
        show()
        awaitText("Failed to fetch the extension store")
    }

    @Test
    fun createsEditsAndViewsAnExtensionGraph() {
        show()
        // New Extension opens the graph editor; Save writes the graph, toasts Saved and adds one
        // extension to the manager.
        rule.onNodeWithText("New Extension", useUnmergedTree = true).performClick()
        awaitText("Save")
        rule.onNodeWithText("Save", useUnmergedTree = true).performClick()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        awaitTrue { manager.extensions.value.size == 1 }
        val extension = manager.extensions.value.single()
        // Unlike a store install, an extension made here has isLocal false.
        assertFalse(extension.isLocal)

        controller.get().onBackPressedDispatcher.onBackPressed()
        awaitText(extension.metadata.id)
        // View opens the saved graph read-only: the metadata panel shows, but neither Save nor Add
        // Node does.
        rule.onNodeWithContentDescription("View").performClick()
        awaitText("Extension Metadata")
        rule.onNodeWithText("Save", useUnmergedTree = true).assertDoesNotExist()
        rule.onNodeWithText("Add Node").assertDoesNotExist()
    }

    /** Opens a .css file as another app does; gives the server that shows its diagnostics. */
    private fun openCss(dir: File, name: String): LanguageServerClient {
        // The misspelled property gives a CSS server something to report, so diagnostics showing
        // up proves a server is attached.
        val file = File(dir, name).apply { writeText("a { colr: red; }\n") }
        // newIntent delivers the VIEW intent to the running activity, which opens the file in a
        // new tab.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(file)))
        awaitText(name)
        val tab = controller.get().getViewModel<EditorViewModel>().tabState.value.openTabs.last() as FileTab
        val editor = (tab.editorState as SoraEditorState).state.editor!!
        // Allows up to a minute for the server to start; each poll idles the main looper for 20 ms
        // and queries diagnostics over the whole text.
        rule.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            mutableListOf<DiagnosticRegion>().also { editor.diagnostics?.queryInRegion(it, 0, editor.text.length) }.isNotEmpty()
        }
        // The client for the tab's worktree, or for the file's parent when the tab has none, must
        // be serving this very editor instance.
        val server = runBlocking { LanguageServerManager.client(tab.worktree ?: tab.file.parentAsWorktreeOrSelf(), "css") }
        assertTrue(server.editors.any { it.editor === editor })
        return server
    }

    /** Saves the extension [id] whose Language Server node declares CSS by the server .ci/run installs; gives its command. */
    private fun saveCssServer(id: String): String {
        linkLanguageServers()
        // The command points at the CSS server binary under serversDir.
        val command = File(serversDir, "node_modules/.bin/vscode-css-language-server").path
        // Starts from the initial graph and adds one Language Server node at the origin; its
        // Language, Command and Arguments pins are then filled by label.
        val graph = GraphState(manager.registry).apply { createInitialGraph(); instantiate(LanguageServerNode, Offset.Zero) }
        val node = graph.nodes.first { it.definitionKey == LanguageServerNode.key }
        mapOf("Language" to "CSS", "Command" to command, "Arguments" to "--stdio").forEach { (label, value) ->
            graph.pinValues[node.pins.first { it.label == label }.id] = value
        }
        // Writes the serialized graph straight into the extension's directory, creating the
        // directory if needed.
        File(manager.directoryOf(id), EXTENSION_GRAPH_FILE).apply { parentFile!!.mkdirs() }.writeBytes(graph.toBytes())
        return command
    }

    @Test
    fun anEnabledExtensionsLanguageServerServesItsLanguageUntilItIsDisabled() {
        val command = saveCssServer("css-server")
        val dir = Files.createTempDirectory("css").toFile()
        show()
        // The page lists the saved extension by its directory id before any CSS file is opened.
        awaitText("css-server")
        controller.get().onBackPressedDispatcher.onBackPressed()

        val fromExtension = openCss(dir, "a.css")
        // The started process's arguments are exactly the extension's command and --stdio.
        assertEquals(listOf(command, "--stdio"), fromExtension.process.info().arguments().get().toList())

        show()
        awaitText("css-server")
        // Disabling the extension leaves the built-in CSS server to serve the next file, whose
        // binary lives under vscode-langservers-extracted.
        rule.onNode(isToggleable()).performClick()
        awaitTrue { !manager.extensions.value.single().isEnabled }
        controller.get().onBackPressedDispatcher.onBackPressed()
        val builtIn = openCss(dir, "b.css")
        assertTrue(builtIn.process.info().arguments().get().first().endsWith("vscode-langservers-extracted/bin/vscode-css-language-server"))
        // Both servers run as processes of their own, so they are destroyed here.
        fromExtension.process.destroy()
        builtIn.process.destroy()
        dir.deleteRecursively()
    }

    @Test
    fun enabledExtensionsRunFromTheAppsStartWithoutThePage() {
        val command = saveCssServer("css-on")
        saveCssServer("css-off")
        // css-off is named in the disabled file before the restart, so only css-on should serve
        // CSS afterwards.
        File(manager.directory.toString(), "disabled").writeText("css-off")
        // The app starts again with both saved.
        val before = manager
        // Tears the activity down, stops Koin and reruns the application's onCreate. After this,
        // manager resolves to a new ExtensionManager while before keeps the old one.
        controller.pause().stop().destroy()
        stopKoin()
        ApplicationProvider.getApplicationContext<KlyxApplication>().onCreate()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Both saved extensions load without the extensions page ever being opened.
        awaitTrue { manager.extensions.value.size == 2 }

        val dir = Files.createTempDirectory("css").toFile()
        val server = openCss(dir, "a.css")
        assertEquals(listOf(command, "--stdio"), server.process.info().arguments().get().toList())
        // Among css adapters whose names start with css-, only css-on's is registered; the part of
        // each name before the colon is the extension id.
        assertEquals(listOf("css-on"), LanguageRegistry.lspAdapters("css").map { it.name.substringBefore(":") }.filter { it.startsWith("css-") })
        // css-on is uninstalled through both managers, the one from before the restart and the
        // current one.
        listOf(before, manager).forEach { runBlocking { it.uninstall("css-on") } }
        server.process.destroy()
        dir.deleteRecursively()
    }

    @Test
    fun languageServerArgumentsAreSplitAsAShellSplitsThem() {
        // Runs of spaces separate words and quotes group them. Outside quotes a backslash escapes
        // the next character, so it\'s gives it's. Inside double quotes \" gives a quote, but \d
        // keeps its backslash. An empty '' still yields an empty word.
        assertEquals(
            listOf("--stdio", "a b", "it's", "say \"hi\"", "c\\d", ""),
            shellWords(""" --stdio  'a b' it\'s "say \"hi\"" "c\d" '' """),
        )
    }
}
