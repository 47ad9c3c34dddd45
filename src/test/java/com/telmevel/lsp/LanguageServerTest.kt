/*
 * Drives real npm language servers over stdio through LanguageServer and checks the library's
 * lifecycle handling, document sync, request results and failure handling. Each test runs inside
 * withServer, which starts a ServerProcess, runs the body under runBlocking with a timeout and
 * then closes the process. Every body calls start() first, because the protocol expects initialize
 * and initialized before other traffic. Notifications and edit requests from the server come back
 * through the ServerProcess's RecordingClient, so a test triggers the server and then reads
 * client.diagnostics or client.appliedEdits.
 */
package com.telmevel.lsp

import com.telmevel.lsp.server.ServerAlreadyInitializedException
import com.telmevel.lsp.server.internal.JsonRpcException
import com.telmevel.lsp.types.OneOf
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.io.IOException
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The library's jobs against real language servers from npm (typescript-language-server, vscode-css-language-server). */
class LanguageServerTest {
    /**
     * use closes the ServerProcess even when the block throws or the timeout fires, so the server
     * is killed and its temp folder removed either way. The 90_000 is milliseconds: a hung server
     * ends the test with a timeout exception instead of blocking the run.
     */
    private fun withServer(binary: String, block: suspend ServerProcess.() -> Unit) =
        ServerProcess(binary).use { runBlocking { withTimeout(90_000) { it.block() } } }

    /**
     * Inline and reified so that `e is E` can be checked at run time. A matching exception is
     * returned so the caller can inspect it, as the documentColor test does with its code. Any
     * other throwable is rethrown unchanged, and a block that finishes normally fails the test.
     */
    private suspend inline fun <reified E : Throwable> assertFails(block: () -> Unit): E {
        try {
            block()
        } catch (e: Throwable) {
            if (e is E) return e
            throw e
        }
        fail("expected ${E::class.simpleName}")
        // fail is a Java void method, so this throwing call gives the function the Nothing ending
        // it needs to satisfy the return type E.
        error("unreachable")
    }

    private fun pos(line: Int, character: Int) = Position(line, character)

    @Test
    fun initializeThenShutdownAndExit() = withServer("typescript-language-server") {
        val capabilities = start().capabilities
        assertTrue("." in capabilities.completionProvider!!.triggerCharacters!!)
        assertEquals(OneOf.Right(TextDocumentSyncKind.Incremental), capabilities.textDocumentSync)
        assertTrue("_typescript.applyRefactoring" in capabilities.executeCommandProvider!!.commands)
        // A second initialize on a connection that is already initialized must be rejected with
        // ServerAlreadyInitializedException.
        assertFails<ServerAlreadyInitializedException> { server.initialize(InitializeParams()) }

        // shutdown comes before exit, as the protocol orders them; waitFor returns true only if
        // the process ends within 20 seconds.
        server.shutdown()
        server.exit()
        assertTrue(process.waitFor(20, TimeUnit.SECONDS))
    }

    @Test
    fun aServerThatDiesFailsThePendingRequests() = withServer("typescript-language-server") {
        start()
        val doc = open("a.ts", "typescript", "const a = 1;\n")
        // SIGSTOP freezes the server, so the hover sent next gets no answer and stays pending.
        ProcessBuilder("sh", "-c", "kill -STOP ${process.pid()}").start().waitFor()
        // async on Dispatchers.Default lets the request wait on its own while the test goes on to
        // kill the process.
        val hover = CoroutineScope(Dispatchers.Default).async { server.textDocument.hover(HoverParams(doc, pos(0, 6))) }
        delay(500)
        // Killing the process closes its streams, so the pending hover and any new request must
        // fail with IOException rather than hang.
        process.destroyForcibly()
        assertFails<IOException> { hover.await() }
        assertFails<IOException> { server.textDocument.hover(HoverParams(doc, pos(0, 6))) }
    }

    @Test
    fun openChangeSaveAndCloseKeepTheServersCopy() = withServer("typescript-language-server") {
        start()
        // Multi-byte text: Content-Length counts bytes.
        val doc = open("a.ts", "typescript", "// größe ✓\nlet s: string = 5;\n")
        // The server may publish an empty list first, so empty publications are skipped until the
        // one carrying the type error arrives.
        while (true) {
            val published = client.diagnostics.receive()
            assertEquals(doc.uri, published.uri)
            if (published.diagnostics.isEmpty()) continue
            val diagnostic = published.diagnostics.single()
            assertEquals(DiagnosticSeverity.Error, diagnostic.severity)
            assertEquals(Range(pos(1, 4), pos(1, 5)), diagnostic.range)
            break
        }

        val changed = "// größe ✓\nlet s: number = 5;\n"
        // A change event with no range replaces the whole text, and version 2 follows the version
        // 1 that open sends.
        server.textDocument.didChange(
            DidChangeTextDocumentParams(VersionedTextDocumentIdentifier(doc.uri, 2), listOf(TextDocumentContentChangeEvent(text = changed)))
        )
        // Drains publications until an empty list arrives, which shows the error is gone.
        while (client.diagnostics.receive().diagnostics.isNotEmpty()) Unit
        val hover = server.textDocument.hover(HoverParams(doc, pos(1, 4)))!!
        assertTrue((hover.contents as OneOf.Left).value.value.contains("let s: number"))

        server.textDocument.didSave(DidSaveTextDocumentParams(doc, changed))
        server.textDocument.didClose(DidCloseTextDocumentParams(doc))
        // After didClose, the hover for the closed document has an empty list of marked strings as
        // its contents.
        assertEquals(OneOf.Right(OneOf.Right(emptyList<MarkedString>())), server.textDocument.hover(HoverParams(doc, pos(1, 4)))!!.contents)
    }

    @Test
    fun requestsReturnTheServersAnswers() = withServer("typescript-language-server") {
        // These initialization options turn on parameter-name inlay hints, which the inlayHint
        // check below depends on.
        start(buildJsonObject { putJsonObject("preferences") { put("includeInlayParameterNameHints", "all") } })
        val text = "function add(a: number, b: number) {\n    return a + b;\n}\n\nconst total = add(1, 2);\nconst  y =   3 ;\n"
        val doc = open("a.ts", "typescript", text)
        val td = server.textDocument

        val completion = td.completion(CompletionParams(doc, pos(4, 16)))!!
        assertTrue((completion as OneOf.Right).value.items.any { it.label == "add" })

        val hover = td.hover(HoverParams(doc, pos(0, 10)))!!
        assertTrue((hover.contents as OneOf.Left).value.value.contains("function add(a: number, b: number): number"))
        assertNull(td.hover(HoverParams(doc, pos(3, 0))))

        // In `const total = add(1, 2);` the `(` is at column 17 and `2` is at column 21, so the
        // cursor is on the second argument and activeParameter is 1.
        val signature = td.signatureHelp(SignatureHelpParams(doc, pos(4, 21)))!!
        assertEquals("add(a: number, b: number): number", signature.signatures.single().label)
        assertEquals(1u, signature.activeParameter)
        assertNull(td.signatureHelp(SignatureHelpParams(doc, pos(0, 0))))

        // Only the call add(1, 2) needs hints, giving one label per parameter; each label is a
        // list of parts joined into one string.
        val hints = td.inlayHint(InlayHintParams(doc, Range(pos(0, 0), pos(6, 0))))!!
        assertEquals(
            listOf("a:", "b:"),
            hints.map { hint -> (hint.label as OneOf.Right).value.joinToString("") { it.value } }
        )

        val edits = td.formatting(DocumentFormattingParams(doc, FormattingOptions(4, true)))!!
        assertTrue(edits.isNotEmpty() && edits.all { it.range.start.line == 5u })

        // The typescript server has no documentColor handler, so its error reply reaches the
        // caller as a JsonRpcException with MethodNotFound.
        val error = assertFails<JsonRpcException> { td.documentColor(DocumentColorParams(doc)) }
        assertEquals(JsonRpcException.MethodNotFound, error.code)

        val actions = td.codeAction(CodeActionParams(doc, Range(pos(4, 14), pos(4, 23)), CodeActionContext(emptyList())))!!
        val move = actions.map { (it as OneOf.Right).value }.first { it.title == "Move to a new file" }.command!!
        server.workspace.executeCommand(ExecuteCommandParams(move.command, move.arguments!!.jsonArray))
        // Read right after executeCommand returns, so this relies on the server's applyEdit
        // request arriving before that response.
        val changes = client.appliedEdits.single().changes!!
        assertTrue(changes.getValue(doc.uri).isNotEmpty())
        assertTrue(changes.getValue(uri("total.ts")).any { it.newText.contains("import { add } from \"./a\"") })
    }

    @Test
    fun documentColorReturnsTheColours() = withServer("vscode-css-language-server") {
        start()
        val doc = open("a.css", "css", "a { color: #ff8000; }\n")
        val color = server.textDocument.documentColor(DocumentColorParams(doc)).single()
        // In `a { color: #ff8000; }` the `#` is at column 11 and the seven characters end at 18.
        assertEquals(Range(pos(0, 11), pos(0, 18)), color.range)
        // Each colour component is scaled to 0..1: ff gives 1, 80 gives 128/255, 00 gives 0, and
        // alpha is 1.
        assertEquals(Color(1f, 128 / 255f, 0f, 1f), color.color)
    }
}
