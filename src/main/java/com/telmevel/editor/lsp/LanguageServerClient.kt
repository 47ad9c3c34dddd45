/*
 * Wraps one language server process. The LanguageServer built on the process's streams carries
 * requests out and calls back into this class for the server's own notifications and requests.
 * initialize must run first: it stores the capabilities that editors read for trigger characters,
 * then confirms with the initialized notification. Document notifications pass through open,
 * change, save and close, and openDocuments keeps didOpen to once per URI until it is closed.
 * Published diagnostics go into one shared flow per URI that editors collect, and edits the server
 * asks for are handed to every registered editor.
 */
package com.telmevel.editor.lsp

import arrow.core.raise.result
import com.telmevel.core.Notifier
import com.telmevel.core.logging.KxLogger
import com.telmevel.core.logging.Level
import com.telmevel.lsp.ApplyWorkspaceEditParams
import com.telmevel.lsp.ApplyWorkspaceEditResult
import com.telmevel.lsp.CodeAction
import com.telmevel.lsp.CodeActionContext
import com.telmevel.lsp.CodeActionParams
import com.telmevel.lsp.ColorInformation
import com.telmevel.lsp.Command
import com.telmevel.lsp.CompletionItem
import com.telmevel.lsp.CompletionParams
import com.telmevel.lsp.ConfigurationParams
import com.telmevel.lsp.Diagnostic
import com.telmevel.lsp.DidChangeTextDocumentParams
import com.telmevel.lsp.DidCloseTextDocumentParams
import com.telmevel.lsp.DidOpenTextDocumentParams
import com.telmevel.lsp.DidSaveTextDocumentParams
import com.telmevel.lsp.DocumentColorParams
import com.telmevel.lsp.DocumentFormattingParams
import com.telmevel.lsp.DocumentRangeFormattingParams
import com.telmevel.lsp.FormattingOptions
import com.telmevel.lsp.Hover
import com.telmevel.lsp.HoverParams
import com.telmevel.lsp.InitializedParams
import com.telmevel.lsp.InlayHint
import com.telmevel.lsp.InlayHintParams
import com.telmevel.lsp.LogMessageParams
import com.telmevel.lsp.MessageActionItem
import com.telmevel.lsp.MessageType
import com.telmevel.lsp.Position
import com.telmevel.lsp.PublishDiagnosticsParams
import com.telmevel.lsp.Range
import com.telmevel.lsp.ShowMessageParams
import com.telmevel.lsp.ShowMessageRequestParams
import com.telmevel.lsp.SignatureHelp
import com.telmevel.lsp.SignatureHelpParams
import com.telmevel.lsp.TextDocumentContentChangeEvent
import com.telmevel.lsp.TextDocumentIdentifier
import com.telmevel.lsp.TextDocumentItem
import com.telmevel.lsp.TextEdit
import com.telmevel.lsp.VersionedTextDocumentIdentifier
import com.telmevel.lsp.capabilities.ServerCapabilities
import com.telmevel.lsp.server.LanguageClient
import com.telmevel.lsp.server.LanguageServer
import com.telmevel.lsp.types.OneOf
import com.telmevel.project.Worktree
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import org.koin.core.component.KoinComponent

/**
 * A running language server: its process, the connection to it, and the editor's side of the
 * protocol. Requests return failures instead of throwing.
 */
class LanguageServerClient(val process: Process, val logger: KxLogger) : LanguageClient, KoinComponent {
    /**
     * Built at construction with this object as the client side, so the server's messages can
     * reach the overrides below from the start.
     */
    val languageServer: LanguageServer = LanguageServer(this, process.inputStream, process.outputStream)

    /**
     * Stays null until initialize returns, so readers must allow for null, as the editor side does
     * with safe calls.
     */
    var capabilities: ServerCapabilities? = null
        private set

    /**
     * The editors showing this server's documents; edits the server asks for are applied in them.
     */
    val editors: MutableList<EditorLanguageServerClient> = CopyOnWriteArrayList()

    /**
     * Made on first use by either a collector or a publish, so diagnostics published before any
     * editor collects are not lost.
     */
    private val diagnostics = ConcurrentHashMap<String, MutableSharedFlow<List<Diagnostic>>>()
    /**
     * URIs that got didOpen and no didClose since then. It is a concurrent set because calls come
     * from several coroutines.
     */
    private val openDocuments = ConcurrentHashMap.newKeySet<String>()
    private val notifier: Notifier by lazy(NotifierProvider(this, null, null))

    /**
     * The diagnostics the server publishes for a document, the latest first to new collectors.
     */
    fun diagnostics(uri: String): MutableSharedFlow<List<Diagnostic>> = diagnostics.getOrPut(uri) {
        // With replay 1 and DROP_OLDEST, emitting never suspends and only the newest list is kept.
        // Each publish replaces the previous list; it does not add to it.
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    suspend fun initialize(worktree: Worktree, initializationOptions: JsonElement?) {
        // The capabilities are stored before the initialized notification goes out.
        capabilities = languageServer.initialize(createInitializeParams(worktree, initializationOptions)).capabilities
        languageServer.initialized(InitializedParams())
    }

    suspend fun openDocument(uri: String, languageId: String, version: Int, text: String): Result<Unit> = result {
        // A document shown again in a new editor view is open already, with the editor's text.
        if (openDocuments.add(uri)) {
            // add returns false for a URI that is already open; the version and text of that
            // second call are then ignored.
            languageServer.textDocument.didOpen(DidOpenTextDocumentParams(TextDocumentItem(uri, languageId, version, text)))
        }
    }

    suspend fun changeDocument(uri: String, version: Int, text: String): Result<Unit> = result {
        // The whole text goes as one change without a range; the version is whatever the caller
        // passes.
        val change = TextDocumentContentChangeEvent(text = text)
        languageServer.textDocument.didChange(DidChangeTextDocumentParams(VersionedTextDocumentIdentifier(uri, version), listOf(change)))
    }

    suspend fun saveDocument(uri: String, text: String): Result<Unit> = result {
        languageServer.textDocument.didSave(DidSaveTextDocumentParams(TextDocumentIdentifier(uri), text))
    }

    /**
     * Closes the document on the server; false when it was not open there.
     */
    suspend fun closeDocument(uri: String): Result<Boolean> = result {
        // remove reports whether the URI was open, and that value is both the result and the
        // condition for sending didClose.
        openDocuments.remove(uri).also { open ->
            if (open) languageServer.textDocument.didClose(DidCloseTextDocumentParams(TextDocumentIdentifier(uri)))
        }
    }

    suspend fun completion(uri: String, line: Int, character: Int): Result<List<CompletionItem>> = result {
        // The server may answer with a plain list or a CompletionList; only the list's items are
        // kept.
        when (val items = languageServer.textDocument.completion(CompletionParams(TextDocumentIdentifier(uri), Position(line, character)))) {
            is OneOf.Left -> items.value
            is OneOf.Right -> items.value.items
            null -> emptyList()
        }
    }

    suspend fun hover(uri: String, position: Position): Result<Hover?> = result {
        languageServer.textDocument.hover(HoverParams(TextDocumentIdentifier(uri), position))
    }

    /**
     * No signature at the position gives a help without signatures.
     */
    suspend fun signatureHelp(uri: String, position: Position): Result<SignatureHelp> = result {
        // A null answer becomes an empty help, so callers test signatures.isEmpty() rather than
        // null.
        languageServer.textDocument.signatureHelp(SignatureHelpParams(TextDocumentIdentifier(uri), position))
            ?: SignatureHelp(emptyList(), null)
    }

    suspend fun codeAction(uri: String, diagnostic: Diagnostic): Result<List<OneOf<Command, CodeAction>>> = result {
        // The context lists only this diagnostic and the range is its range, so the actions asked
        // for are those meant for it; a null answer gives an empty list.
        val params = CodeActionParams(TextDocumentIdentifier(uri), diagnostic.range, CodeActionContext(listOf(diagnostic)))
        languageServer.textDocument.codeAction(params).orEmpty()
    }

    suspend fun documentColor(params: DocumentColorParams): Result<List<ColorInformation>> = result {
        DocumentColorRequest(this@LanguageServerClient, params)()
    }

    suspend fun inlayHint(params: InlayHintParams): Result<List<InlayHint>> = result {
        InlayHintRequest(this@LanguageServerClient, params)()
    }

    suspend fun formatDocument(uri: String): Result<List<TextEdit>> = result {
        // A null answer means no edits and becomes an empty list, so a server with nothing to
        // change still gives a success.
        languageServer.textDocument.formatting(DocumentFormattingParams(TextDocumentIdentifier(uri), FormattingOptions(4, true))).orEmpty()
    }

    suspend fun formatDocumentRange(uri: String, range: Range): Result<List<TextEdit>> = result {
        val params = DocumentRangeFormattingParams(TextDocumentIdentifier(uri), range, FormattingOptions(4, true))
        languageServer.textDocument.rangeFormatting(params).orEmpty()
    }

    suspend fun executeCommand(command: String, args: List<JsonElement>): Result<JsonElement> =
        ExecuteCommandRequest(command, args, this)()

    override suspend fun showMessageRequest(params: ShowMessageRequestParams): MessageActionItem? {
        // The request is shown as an ordinary message and answered with null, so no action item is
        // ever chosen.
        showMessage(ShowMessageParams(params.type, params.message))
        return null
    }

    override suspend fun telemetryEvent(params: OneOf<JsonObject, JsonArray>) {}

    override suspend fun publishDiagnostics(params: PublishDiagnosticsParams) {
        // Going through diagnostics(uri) creates the flow when no editor has asked for it yet.
        emitDiagnostics(diagnostics(params.uri), params.diagnostics)
    }

    override suspend fun showMessage(params: ShowMessageParams) {
        // Only errors reach the user through the notifier; every other type goes to logMessage.
        if (params.type == MessageType.Error) notifier.error(params.message) else logMessage(LogMessageParams(params.type, params.message))
    }

    override suspend fun logMessage(params: LogMessageParams) {
        // Every server log message is written at info level, whatever its type.
        if (logger.shouldLog(Level.Info)) logger.info(params.message)
    }

    override suspend fun applyEdit(params: ApplyWorkspaceEditParams): ApplyWorkspaceEditResult {
        // Each registered editor gets the request, and applied = true is returned in every case,
        // including when no editor is registered.
        editors.forEach { applyWorkspaceEditRequest(it, params) }
        return ApplyWorkspaceEditResult(applied = true)
    }

    /**
     * The editor has no settings of its own for servers: every item asked for is null.
     */
    override suspend fun configuration(params: ConfigurationParams): List<JsonElement?> = params.items.map { null }
}
