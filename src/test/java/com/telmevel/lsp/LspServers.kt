/*
 * Shared support for the LSP tests: the install folder of the npm servers, a client that records
 * what servers send, and a process wrapper. ServerProcess starts the named binary with --stdio in
 * a fresh temp folder and connects the process's stdout and stdin to a LanguageServer with a
 * RecordingClient. It offers start and open helpers, and close kills the process and deletes the
 * folder. linkLanguageServers points each server's package folder under the data directory at the
 * same installed node_modules.
 */
package com.telmevel.lsp

import com.telmevel.core.io.Paths
import com.telmevel.core.terminal.TerminalEnvironment
import com.telmevel.lsp.capabilities.ClientCapabilities
import com.telmevel.lsp.capabilities.PublishDiagnosticsCapabilities
import com.telmevel.lsp.capabilities.TextDocumentClientCapabilities
import com.telmevel.lsp.server.LanguageClient
import com.telmevel.lsp.server.LanguageServer
import com.telmevel.lsp.types.OneOf
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** Where `.ci/run` installs the npm language servers (system property `lsp.servers`). */
val serversDir: File = File(System.getProperty("lsp.servers", ".lsp-servers")).absoluteFile

/**
 * Makes the servers count as installed through the node runtime: their packages sit where it
 * installs them. They run in the terminal's environment, whose tmp folder is theirs.
 */
fun linkLanguageServers() {
    // The tmp folder under the terminal prefix is created up front for the servers' use.
    File(TerminalEnvironment.prefix, "tmp").mkdirs()
    for (name in listOf("typescript-language-server", "vscode-css-language-server")) {
        val link = File("${Paths.dataDir}/languages/$name/node_modules").toPath()
        link.parent.toFile().mkdirs()
        // The existence check lets repeated calls pass, since createSymbolicLink throws when the
        // link is already there.
        if (!Files.exists(link)) Files.createSymbolicLink(link, File(serversDir, "node_modules").toPath())
    }
}

/** A client that records what the server sends and applies no edit but says it did. */
class RecordingClient : LanguageClient {
    /**
     * Unlimited capacity means publishDiagnostics never suspends on send, so the server's
     * notifications are not held up while no test is receiving.
     */
    val diagnostics = Channel<PublishDiagnosticsParams>(Channel.UNLIMITED)
    val appliedEdits = mutableListOf<WorkspaceEdit>()
    val logs = mutableListOf<String>()

    /**
     * Returning null answers every message request with no action chosen.
     */
    override suspend fun showMessageRequest(params: ShowMessageRequestParams): MessageActionItem? = null
    override suspend fun telemetryEvent(params: OneOf<JsonObject, JsonArray>) {}
    override suspend fun publishDiagnostics(params: PublishDiagnosticsParams) {
        diagnostics.send(params)
    }
    override suspend fun showMessage(params: ShowMessageParams) {
        logs += params.message
    }
    override suspend fun logMessage(params: LogMessageParams) {
        logs += params.message
    }
    /**
     * The edit is only recorded; reporting applied = true lets the server go on as if the files
     * had changed.
     */
    override suspend fun applyEdit(params: ApplyWorkspaceEditParams): ApplyWorkspaceEditResult {
        appliedEdits += params.edit
        return ApplyWorkspaceEditResult(applied = true)
    }
}

/** A real language server process (an npm binary under [serversDir]) in its own folder. */
class ServerProcess(binary: String) : AutoCloseable {
    /**
     * The folder must exist before the process starts, since it becomes the process's working
     * directory.
     */
    val dir: File = Files.createTempDirectory("lsp").toFile()
    val client = RecordingClient()
    val process: Process = ProcessBuilder(File(serversDir, "node_modules/.bin/$binary").path, "--stdio")
        .directory(dir).redirectError(ProcessBuilder.Redirect.DISCARD).start()
    /**
     * The server's stdout (process.inputStream) is what the library reads, and its stdin
     * (process.outputStream) is where requests are written.
     */
    val server: LanguageServer = LanguageServer(client, process.inputStream, process.outputStream)

    /**
     * uri("") yields the temp folder's own URI, which start sends as rootUri.
     */
    fun uri(name: String): String = File(dir, name).toPath().toUri().toString()

    /**
     * Declares only the publishDiagnostics capability and sends this JVM's pid as the process id.
     * initialized is sent only after initialize has returned, so callers can issue requests as
     * soon as start returns.
     */
    suspend fun start(options: JsonElement? = null): InitializeResult {
        val capabilities = ClientCapabilities(
            textDocument = TextDocumentClientCapabilities(publishDiagnostics = PublishDiagnosticsCapabilities())
        )
        val result = server.initialize(
            InitializeParams(capabilities, ProcessHandle.current().pid().toInt(), rootUri = uri(""), initializationOptions = options)
        )
        server.initialized(InitializedParams())
        return result
    }

    suspend fun open(name: String, languageId: String, text: String): TextDocumentIdentifier {
        // Documents open at version 1, which the didChange test then follows with 2.
        server.textDocument.didOpen(DidOpenTextDocumentParams(TextDocumentItem(uri(name), languageId, 1, text)))
        return TextDocumentIdentifier(uri(name))
    }

    override fun close() {
        // Waiting for the process to end before deleting the folder keeps the server from using
        // files that are being removed.
        process.destroyForcibly().waitFor()
        dir.deleteRecursively()
    }
}
