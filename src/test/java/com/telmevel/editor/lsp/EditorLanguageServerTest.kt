/*
 * Drives a real editor screen under Robolectric and checks what the language-server features show
 * in it. open writes a file into a temporary project, shows EditorScreen, opens the file through
 * the view model, fetches the server client for the worktree and the file's language off the main
 * thread, and waits until that server holds exactly one editor that is editable, uses the LSP
 * language and has styles. Every wait runs the main looper in 20 ms steps for up to 60 seconds, so
 * callbacks posted by the editor and the server client get to run.
 */
package com.telmevel.editor.lsp

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.telmevel.core.Notifier
import com.telmevel.core.file.KxFile
import com.telmevel.core.file.toKxFile
import com.telmevel.core.noderuntime.NodeBinaryOptions
import com.telmevel.core.notification.NotificationManager
import com.telmevel.editor.language.LanguageRegistry
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.lsp.linkLanguageServers
import com.telmevel.project.Worktree
import com.telmevel.tab.FileTab
import com.telmevel.ui.component.editor.EditorScreen
import com.telmevel.viewmodel.EditorViewModel
import io.github.rosemoe.sora.event.HoverEvent
import io.github.rosemoe.sora.lang.diagnostic.DiagnosticRegion
import io.github.rosemoe.sora.widget.component.EditorAutoCompletion
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The editor's language-server jobs, from a file opened in the editor area, against the real
 * servers `.ci/run` installs from npm.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class EditorLanguageServerTest {
    @get:Rule
    val rule = createComposeRule()

    private val dir = Files.createTempDirectory("project").toFile()
    /**
     * Set by open; tearDown only touches it once open has run.
     */
    private lateinit var client: EditorLanguageServerClient
    private val worktree by lazy { Worktree(dir.path.toKxFile()) }
    private val editor get() = client.editor

    @Before
    fun setUp() {
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() }; single { Notifier() } }) }
        linkLanguageServers()
    }

    @After
    fun tearDown() {
        // Stops the server process started for the test, when there is one.
        if (::client.isInitialized) client.serverClient?.process?.destroy()
        stopKoin()
        dir.deleteRecursively()
    }

    /**
     * Holds its own Notifier, separate from the one Koin provides.
     */
    private val viewModel by lazy { EditorViewModel(Notifier()) }

    private fun open(name: String, text: String): KxFile {
        val file = File(dir, name).apply { writeText(text) }.path.toKxFile()
        rule.setContent { EditorScreen(viewModel = viewModel) }
        rule.runOnIdle { viewModel.openFile(file) }
        val server = off { LanguageServerManager.client(worktree, file.getLanguageId()) }
        waitFor { server.editors.isNotEmpty() }
        // single fails the test unless exactly one editor is attached to the server.
        client = server.editors.single()
        waitFor { editor.isEditable && editor.editorLanguage is EditorLanguageServerClient.LspLanguage && editor.styles != null }
        return file
    }

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(60_000) {
        // Runs the work posted to the main looper over the next 20 ms before each check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        condition()
    }

    /** Runs off the main thread, which the editor's own calls to the server come back to. */
    private fun <T> off(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        waitFor { result.isCompleted }
        // getCompleted rethrows the block's exception if it failed; it is experimental, hence the
        // opt-in on the class.
        return result.getCompleted()
    }

    /**
     * Collects every diagnostic region from offset 0 to the end of the text.
     */
    private fun regions(): List<DiagnosticRegion> =
        mutableListOf<DiagnosticRegion>().also { editor.diagnostics?.queryInRegion(it, 0, editor.text.length) }

    @Test
    fun theDocumentIsKeptInSyncAndQuickFixesApplyTheirEditsAndCommands() {
        // Two misspelt names, cout and cont, give the two expected errors.
        val file = open("a.ts", "const count = 1;\nconsole.log(cout);\nconsole.log(cont);\n")
        waitFor { regions().size == 2 }
        val (first, second) = regions().sortedBy { it.startIndex }
        assertEquals(DiagnosticRegion.SEVERITY_ERROR, first.severity)
        assertEquals("cout", editor.text.substring(first.startIndex, first.endIndex))
        // first throws if no quick fix has the title, and the double bangs fail when a region has
        // no detail or no fixes.
        fun DiagnosticRegion.fix(title: String) =
            detail!!.quickfixes!!.first { it.resolveTitle(editor.context).toString() == title }.executeQuickfix()

        // A command: the server sends its edit back (workspace/applyEdit).
        second.fix("Move to a new file")
        // Moving the cont line into a new file leaves only the first two lines here.
        waitFor { editor.text.toString() == "const count = 1;\nconsole.log(cout);\n" }
        first.fix("Change spelling to 'count'")
        waitFor { editor.text.toString() == "const count = 1;\nconsole.log(count);\n" }
        waitFor { regions().isEmpty() }

        // Saving and closing the tab: the version count of the document ends with it.
        val uri = file.getUriString()
        // The edits above raised the document's version beyond its first.
        assertTrue(LanguageServerManager.documentVersions.getValue(uri) > 1)
        rule.runOnIdle { viewModel.saveActiveFile() }
        // Waits both for the file on disk to match the editor and for the tab to drop its modified
        // mark.
        waitFor { file.readText() == editor.text.toString() && !(viewModel.tabState.value.openTabs.single() as FileTab).isModified }
        rule.runOnIdle { viewModel.closeActiveTab() }
        waitFor { LanguageServerManager.documentVersions[uri] == null }
        // Closing again reports false, as closing the tab already closed the document.
        assertEquals(false, off { LanguageServerManager.closeDocument(worktree, file) }.getOrThrow())
    }

    @Test
    fun completionSignatureHelpAndHoverShowTheServersAnswers() {
        open("a.ts", "function add(a: number, b: number) {\n    return a + b;\n}\n")
        val completion = editor.getComponent(EditorAutoCompletion::class.java)
        editor.setSelection(3, 0)
        // Typed as a user does: the editor asks for completion on a letter typed after another.
        editor.commitText("a")
        Thread.sleep(500)
        editor.commitText("d")
        waitFor { completion.isShowing }
        completion.select(0)
        waitFor { editor.text.getLineString(3) == "add" }

        editor.commitText("(")
        // Typing "(" brings up signature help, found as a Compose node with the signature's text.
        rule.waitUntil(60_000) { rule.onAllNodesWithText("add(a: number, b: number): number").fetchSemanticsNodes().isNotEmpty() }

        val position = editor.text.indexer.getCharPosition(0, 10)
        // The event's coordinates are 0, 0; the hover is placed by the CharPosition passed with
        // it.
        val motion = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 0f, 0f, 0)
        editor.dispatchEvent(HoverEvent(editor, position, motion, null, null))
        rule.waitUntil(60_000) { rule.onAllNodesWithText("function add(a: number, b: number): number").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun inlayHintsShowAndFormattingReformats() {
        open("a.ts", "function add(a: number, b: number) {\n    return a + b;\n}\nconst  total =   add(1, 2);\n")
        waitFor { client.decorations.hintLabels()[3] != null }
        // The type hint for total and the names of add's two parameters, joined into one string.
        assertEquals(": number  a:  b:", client.decorations.hintLabels()[3])
        editor.formatCodeAsync()
        waitFor { editor.text.getLineString(3) == "const total = add(1, 2);" }
    }

    @Test
    fun documentColoursShow() {
        open("a.css", "a { color: #ff8000; }\n")
        waitFor { client.decorations.colors.isNotEmpty() }
        // #ff8000 is red 255, green 128 and blue 0, scaled to 0..1, with full alpha.
        assertEquals(com.telmevel.lsp.Color(1f, 128 / 255f, 0f, 1f), client.decorations.colors.single().color)
    }

    @Test
    fun withNoNodeRuntimeTheEditorShowsItsError() {
        // Both ways of getting Node.js are off, so starting the server has to fail.
        LanguageRegistry.nodeOptions.value = NodeBinaryOptions(allowPathLookup = false, allowBinaryDownload = false)
        try {
            rule.setContent { EditorScreen(viewModel = viewModel) }
            rule.runOnIdle { viewModel.openFile(File(dir, "a.ts").apply { writeText("") }.path.toKxFile()) }
            waitFor { NotificationManager.Default.notifications.any { it.message == "Node.js may be neither looked up on PATH nor downloaded" } }
        } finally {
            // nodeOptions and the default notifications outlive the test, so they are reset even
            // when the wait fails.
            LanguageRegistry.nodeOptions.value = NodeBinaryOptions()
            NotificationManager.Default.notifications.clear()
        }
    }
}
