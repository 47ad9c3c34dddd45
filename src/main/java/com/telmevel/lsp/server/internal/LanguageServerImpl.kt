/*
 * Runs the client side of a JSON-RPC session with a language server over two byte streams. A
 * reader coroutine on the IO dispatcher parses Content-Length frames and routes each one: a
 * response completes the call waiting in pending under its id, a server request runs in its own
 * coroutine kept in handling so $/cancelRequest can cancel it, and a notification joins an
 * unbounded queue drained in order by one coroutine. Every outgoing frame goes through send under
 * writeLock. When reading stops, closed keeps the cause and all waiting calls fail with it.
 */
package com.telmevel.lsp.server.internal

import com.telmevel.lsp.ApplyWorkspaceEditParams
import com.telmevel.lsp.CallHierarchyIncomingCall
import com.telmevel.lsp.CallHierarchyIncomingCallsParams
import com.telmevel.lsp.CallHierarchyItem
import com.telmevel.lsp.CallHierarchyOutgoingCall
import com.telmevel.lsp.CallHierarchyOutgoingCallsParams
import com.telmevel.lsp.CallHierarchyPrepareParams
import com.telmevel.lsp.CancelParams
import com.telmevel.lsp.CodeAction
import com.telmevel.lsp.CodeActionParams
import com.telmevel.lsp.CodeLens
import com.telmevel.lsp.CodeLensParams
import com.telmevel.lsp.ColorInformation
import com.telmevel.lsp.ColorPresentation
import com.telmevel.lsp.ColorPresentationParams
import com.telmevel.lsp.Command
import com.telmevel.lsp.CompletionItem
import com.telmevel.lsp.CompletionList
import com.telmevel.lsp.CompletionParams
import com.telmevel.lsp.ConfigurationParams
import com.telmevel.lsp.CreateFilesParams
import com.telmevel.lsp.DeclarationParams
import com.telmevel.lsp.DefinitionParams
import com.telmevel.lsp.DeleteFilesParams
import com.telmevel.lsp.DidChangeConfigurationParams
import com.telmevel.lsp.DidChangeNotebookDocumentParams
import com.telmevel.lsp.DidChangeTextDocumentParams
import com.telmevel.lsp.DidChangeWatchedFilesParams
import com.telmevel.lsp.DidChangeWorkspaceFoldersParams
import com.telmevel.lsp.DidCloseNotebookDocumentParams
import com.telmevel.lsp.DidCloseTextDocumentParams
import com.telmevel.lsp.DidOpenNotebookDocumentParams
import com.telmevel.lsp.DidOpenTextDocumentParams
import com.telmevel.lsp.DidSaveNotebookDocumentParams
import com.telmevel.lsp.DidSaveTextDocumentParams
import com.telmevel.lsp.DocumentColorParams
import com.telmevel.lsp.DocumentDiagnosticParams
import com.telmevel.lsp.DocumentFormattingParams
import com.telmevel.lsp.DocumentHighlight
import com.telmevel.lsp.DocumentHighlightParams
import com.telmevel.lsp.DocumentLink
import com.telmevel.lsp.DocumentLinkParams
import com.telmevel.lsp.DocumentOnTypeFormattingParams
import com.telmevel.lsp.DocumentRangeFormattingParams
import com.telmevel.lsp.DocumentRangesFormattingParams
import com.telmevel.lsp.DocumentSymbol
import com.telmevel.lsp.DocumentSymbolParams
import com.telmevel.lsp.ExecuteCommandParams
import com.telmevel.lsp.FoldingRange
import com.telmevel.lsp.FoldingRangeParams
import com.telmevel.lsp.Hover
import com.telmevel.lsp.HoverParams
import com.telmevel.lsp.ImplementationParams
import com.telmevel.lsp.InitializeParams
import com.telmevel.lsp.InitializeResult
import com.telmevel.lsp.InitializedParams
import com.telmevel.lsp.InlayHint
import com.telmevel.lsp.InlayHintParams
import com.telmevel.lsp.InlineCompletionItem
import com.telmevel.lsp.InlineCompletionList
import com.telmevel.lsp.InlineCompletionParams
import com.telmevel.lsp.InlineValueEvaluatableExpression
import com.telmevel.lsp.InlineValueParams
import com.telmevel.lsp.InlineValueText
import com.telmevel.lsp.InlineValueVariableLookup
import com.telmevel.lsp.IntRequestId
import com.telmevel.lsp.LinkedEditingRangeParams
import com.telmevel.lsp.LinkedEditingRanges
import com.telmevel.lsp.Location
import com.telmevel.lsp.LocationLink
import com.telmevel.lsp.LogMessageParams
import com.telmevel.lsp.LogTraceParams
import com.telmevel.lsp.Message
import com.telmevel.lsp.Moniker
import com.telmevel.lsp.MonikerParams
import com.telmevel.lsp.NotificationMessage
import com.telmevel.lsp.PrepareRenameDefaultBehavior
import com.telmevel.lsp.PrepareRenameParams
import com.telmevel.lsp.PrepareRenameResult
import com.telmevel.lsp.ProgressParams
import com.telmevel.lsp.PublishDiagnosticsParams
import com.telmevel.lsp.Range
import com.telmevel.lsp.ReferenceParams
import com.telmevel.lsp.RegistrationParams
import com.telmevel.lsp.RelatedFullDocumentDiagnosticReport
import com.telmevel.lsp.RelatedUnchangedDocumentDiagnosticReport
import com.telmevel.lsp.RenameFilesParams
import com.telmevel.lsp.RenameParams
import com.telmevel.lsp.RequestMessage
import com.telmevel.lsp.ResponseError
import com.telmevel.lsp.ResponseMessage
import com.telmevel.lsp.SelectionRange
import com.telmevel.lsp.SelectionRangeParams
import com.telmevel.lsp.SemanticTokens
import com.telmevel.lsp.SemanticTokensDelta
import com.telmevel.lsp.SemanticTokensDeltaParams
import com.telmevel.lsp.SemanticTokensParams
import com.telmevel.lsp.SemanticTokensRangeParams
import com.telmevel.lsp.SetTraceParams
import com.telmevel.lsp.ShowDocumentParams
import com.telmevel.lsp.ShowMessageParams
import com.telmevel.lsp.ShowMessageRequestParams
import com.telmevel.lsp.SignatureHelp
import com.telmevel.lsp.SignatureHelpParams
import com.telmevel.lsp.SymbolInformation
import com.telmevel.lsp.TextDocumentContentParams
import com.telmevel.lsp.TextDocumentContentRefreshParams
import com.telmevel.lsp.TextDocumentContentResult
import com.telmevel.lsp.TextEdit
import com.telmevel.lsp.TypeDefinitionParams
import com.telmevel.lsp.TypeHierarchyItem
import com.telmevel.lsp.TypeHierarchyPrepareParams
import com.telmevel.lsp.TypeHierarchySupertypesParams
import com.telmevel.lsp.UnregistrationParams
import com.telmevel.lsp.WillSaveTextDocumentParams
import com.telmevel.lsp.WorkDoneProgressCancelParams
import com.telmevel.lsp.WorkDoneProgressCreateParams
import com.telmevel.lsp.WorkspaceDiagnosticParams
import com.telmevel.lsp.WorkspaceDiagnosticReport
import com.telmevel.lsp.WorkspaceEdit
import com.telmevel.lsp.WorkspaceSymbol
import com.telmevel.lsp.WorkspaceSymbolParams
import com.telmevel.lsp.internal.lspJson
import com.telmevel.lsp.server.LanguageClient
import com.telmevel.lsp.server.LanguageServer
import com.telmevel.lsp.server.NotebookDocumentService
import com.telmevel.lsp.server.ServerAlreadyInitializedException
import com.telmevel.lsp.server.TextDocumentService
import com.telmevel.lsp.server.WorkspaceService
import com.telmevel.lsp.types.OneOf
import com.telmevel.lsp.types.OneOfThree
import com.telmevel.lsp.types.asLeft
import com.telmevel.lsp.types.asRight
import com.telmevel.lsp.types.number
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.io.IOException
import kotlinx.io.RawSink
import kotlinx.io.RawSource
import kotlinx.io.buffered
import kotlinx.io.readByteArray
import kotlinx.io.readLine
import kotlinx.io.writeString
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/**
 * The client end of a JSON-RPC connection to a language server: messages framed with
 * `Content-Length` headers over the server's stdout ([in]) and stdin ([out]). Calls on this object
 * become requests and notifications to the server; the server's requests and notifications are
 * handed to [client], and its answers sent back.
 */
internal class LanguageServerImpl(
    private val scope: CoroutineScope,
    private val client: LanguageClient,
    `in`: RawSource,
    out: RawSink,
) : LanguageServer {
    private val json = lspJson
    private val input = `in`.buffered()
    private val output = out.buffered()
    /**
     * Held across header, body and flush so concurrent senders cannot interleave bytes and break
     * the Content-Length framing.
     */
    private val writeLock = Mutex()
    /**
     * Source of request ids; incrementAndGet makes the first id 1, and each call takes a fresh
     * one.
     */
    private val nextId = AtomicInteger()
    /**
     * Calls awaiting an answer, keyed by request id. Whoever removes an entry first owns
     * completing it: the reader on a response or when the stream ends, or call itself on
     * cancellation or in its finally.
     */
    private val pending = ConcurrentHashMap<Int, CompletableDeferred<ResponseMessage>>()
    /**
     * Coroutines answering server requests, keyed by the server's Int or String id so
     * $/cancelRequest can find and cancel them; each entry is removed when its handler finishes.
     */
    private val handling = ConcurrentHashMap<OneOf<Int, String>, Job>()
    /**
     * Unbounded so the reader never suspends on a slow notification handler, while arrival order
     * is kept.
     */
    private val notifications = Channel<NotificationMessage>(Channel.UNLIMITED)
    /**
     * Flips once, on the first initialize call, and is never reset.
     */
    private val initializeSent = AtomicBoolean()

    /**
     * Null while connected; set once by the reader to the IOException that ended it. Volatile
     * because it is written on the reader's thread and read by callers on other threads.
     */
    @Volatile
    private var closed: Throwable? = null

    init {
        // Notifications reach the client one at a time, in the order the server sent them.
        scope.launch {
            // Iteration ends after readMessages closes the channel and every queued notification
            // has been delivered.
            for (notification in notifications) {
                try {
                    onNotification(notification)
                } catch (e: CancellationException) {
                    // Rethrown so cancelling the scope still stops this loop.
                    throw e
                } catch (_: Throwable) {
                    // A notification has no answer to carry the failure (the client's defaults throw).
                }
            }
        }
        // readLine and readByteArray block the thread, hence the IO dispatcher.
        scope.launch(Dispatchers.IO) { readMessages() }
    }

    /**
     * Loops until the stream ends or a read fails, then turns either outcome into the closing
     * cause.
     */
    private suspend fun readMessages() {
        val cause = try {
            while (true) {
                val message = readMessage() ?: break
                // A response completes the deferred it removes from pending, so a second answer
                // for an id, an unknown id, or one whose number() is null is dropped. A request
                // job starts LAZY and is put in handling before start, so onRequest's finally
                // cannot remove the id before it was added. A notification is queued, and send on
                // the unbounded channel does not wait.
                when (message) {
                    is ResponseMessage -> message.id?.number()?.let { pending.remove(it) }?.complete(message)
                    is RequestMessage -> scope.launch(start = CoroutineStart.LAZY) { onRequest(message) }.let {
                        handling[message.id] = it
                        it.start()
                    }
                    is NotificationMessage -> notifications.send(message)
                }
            }
            // A clean end of stream still becomes an IOException so pending calls fail instead of
            // waiting forever.
            IOException("The language server closed its output")
        } catch (e: Throwable) {
            // A bad header, a short body or undecodable JSON ends the whole connection, not just
            // one message.
            IOException("Reading from the language server failed", e)
        }
        // Set before pending is drained: call registers its entry first and checks closed after,
        // so either call sees this cause or the drain below finds its entry.
        closed = cause
        notifications.close()
        // Keys are copied before iterating; remove-then-complete means each deferred is failed at
        // most once even while call removes the same id.
        pending.keys.toList().forEach { id -> pending.remove(id)?.completeExceptionally(cause) }
    }

    /** One framed message, or null at the end of the stream. */
    private fun readMessage(): Message? {
        // -1 marks that no Content-Length header was seen.
        var length = -1
        while (true) {
            // Headers run until an empty line; end of stream anywhere in the headers counts as a
            // clean end.
            val line = input.readLine() ?: return null
            if (line.isEmpty()) break
            val colon = line.indexOf(':')
            // Header names match case-insensitively and other headers, such as Content-Type, are
            // skipped; e.g. "content-length: 52" gives 52. A line with no colon or a leading colon
            // is ignored.
            if (colon > 0 && line.substring(0, colon).trim().equals("Content-Length", ignoreCase = true)) {
                // A non-numeric value throws NumberFormatException, which readMessages turns into
                // the closing cause.
                length = line.substring(colon + 1).trim().toInt()
            }
        }
        if (length < 0) throw IOException("A message without Content-Length")
        // Content-Length counts bytes, so exactly that many bytes are read before UTF-8 decoding;
        // a stream that ends early throws EOFException.
        val body = input.readByteArray(length).decodeToString()
        return json.decodeFromString(Message.serializer(), body)
    }

    private suspend fun send(message: Message) {
        // Encoded to bytes before taking the lock so the header counts UTF-8 bytes, not
        // characters: each é in the body adds 2 to the length.
        val body = json.encodeToString(Message.serializer(), message).encodeToByteArray()
        writeLock.withLock {
            withContext(Dispatchers.IO) {
                // Header, blank line, body and flush go out as one unit under the lock.
                output.writeString("Content-Length: ${body.size}\r\n\r\n")
                output.write(body)
                output.flush()
            }
        }
    }

    /**
     * Only a JSON object or array can be JSON-RPC params: an object becomes Right, an array Left,
     * and any other encoding, such as a primitive or null, leaves params out. An empty class like
     * InitializedParams encodes to {} and is kept.
     */
    private fun <P> encodeParams(serializer: KSerializer<P>, params: P): OneOf<JsonArray, JsonObject>? =
        when (val element = json.encodeToJsonElement(serializer, params)) {
            is JsonObject -> element.asRight()
            is JsonArray -> element.asLeft()
            else -> null
        }

    /** Sends a request and waits for its answer; a cancelled wait tells the server with `$/cancelRequest`. */
    private suspend fun call(method: String, params: OneOf<JsonArray, JsonObject>?): JsonElement {
        val id = nextId.incrementAndGet()
        val answer = CompletableDeferred<ResponseMessage>()
        // Registered before sending so a reply arriving at once finds its deferred; the closed
        // check comes after registering and fails the call with the stored cause if the reader is
        // already done.
        pending[id] = answer
        closed?.let { pending.remove(id); throw it }
        val response = try {
            // A failed write propagates, and the finally below drops the pending entry.
            send(RequestMessage(IntRequestId(id), method, params))
            answer.await()
        } catch (e: CancellationException) {
            // Still pending means no answer has arrived, so the server is told to stop; if the
            // reader already took the entry there is nothing to cancel.
            if (pending.remove(id) != null) {
                // NonCancellable lets this suspending send run although the calling coroutine is
                // already cancelled.
                withContext(NonCancellable) {
                    // A connection that is already gone has nothing left to cancel.
                    runCatching { notify("\$/cancelRequest", CancelParams(IntRequestId(id))) }
                }
            }
            // Rethrown so the caller still sees the cancellation.
            throw e
        } finally {
            // Runs on every path so no entry outlives its call; after a normal answer the reader
            // has already removed it.
            pending.remove(id)
        }
        // An error response becomes a JsonRpcException carrying the server's code, message and
        // data, e.g. -32601 when the server has no such method.
        response.error?.let { throw JsonRpcException(it.code, it.message, it.data) }
        // A missing result is treated as JSON null so nullable result types decode to null.
        return response.result ?: JsonNull
    }

    /**
     * Reified P and R pick the serializers; a null result decodes to null for a nullable R and
     * fails for a non-null one, such as the List that documentColor returns.
     */
    private suspend inline fun <reified P, reified R> request(method: String, params: P): R =
        json.decodeFromJsonElement(serializer<R>(), call(method, encodeParams(serializer<P>(), params)))

    /**
     * No id is assigned and nothing is awaited; the method returns once the frame is written.
     */
    private suspend inline fun <reified P> notify(method: String, params: P) {
        send(NotificationMessage(method, encodeParams(serializer<P>(), params)))
    }

    private suspend fun onRequest(request: RequestMessage) {
        val answer = try {
            // A null answer is sent as an explicit null result so a successful response always
            // carries result.
            ResponseMessage(request.id, result = answer(request) ?: JsonNull)
        } catch (e: CancellationException) {
            // Reached when $/cancelRequest cancels this job; the exception is not rethrown, so the
            // error response with code -32800 is still sent below.
            ResponseMessage(request.id, error = ResponseError(JsonRpcException.RequestCancelled, "Request cancelled"))
        } catch (e: JsonRpcException) {
            // Keeps the thrown code, e.g. -32602 from decode for bad params or -32601 from answer
            // for an unknown method.
            ResponseMessage(request.id, error = ResponseError(e.code, e.message, e.data))
        } catch (e: UnsupportedOperationException) {
            // Any UnsupportedOperationException from a client handler is reported as method not
            // found.
            ResponseMessage(request.id, error = ResponseError(JsonRpcException.MethodNotFound, "Unhandled method ${request.method}"))
        } catch (e: Throwable) {
            // Every other failure becomes an internal error whose message is the exception's
            // toString.
            ResponseMessage(request.id, error = ResponseError(JsonRpcException.InternalError, e.toString()))
        } finally {
            // Removed before the reply is sent, so a late $/cancelRequest for this id finds
            // nothing to cancel.
            handling.remove(request.id)
        }
        // This coroutine may already be cancelled, and send suspends on the lock and the
        // dispatcher switch; NonCancellable keeps the reply from being lost.
        withContext(NonCancellable) {
            // No reply is attempted once the reader has recorded a closed connection.
            if (closed == null) send(answer)
        }
    }

    /**
     * Decodes the params of a known method; any decoding failure becomes InvalidParams (-32602)
     * carrying the library's message.
     */
    private fun <T> decode(serializer: KSerializer<T>, params: OneOf<JsonArray, JsonObject>?): T = try {
        json.decodeFromJsonElement(serializer, when (params) {
            is OneOf.Left -> params.value
            is OneOf.Right -> params.value
            // Absent params decode from JSON null, which works for nullable param types and fails
            // for the rest.
            null -> JsonNull
        })
    } catch (e: Exception) {
        throw JsonRpcException(JsonRpcException.InvalidParams, e.message ?: "Invalid params")
    }

    private fun <T> encode(serializer: KSerializer<T>, value: T): JsonElement = json.encodeToJsonElement(serializer, value)

    /** The client's answer to a server request, or null for a request whose answer is null. */
    private suspend fun answer(request: RequestMessage): JsonElement? {
        val params = request.params
        // Each branch decodes the params, calls the client and encodes its result; handlers
        // without a result map to null through let, and a null from showMessageRequest passes
        // through, so both answer with a null result. An unknown method throws before any client
        // call.
        return when (request.method) {
            "window/showMessageRequest" -> client.showMessageRequest(decode(serializer<ShowMessageRequestParams>(), params))
                ?.let { encode(serializer(), it) }
            "window/showDocument" -> encode(serializer(), client.showDocument(decode(serializer<ShowDocumentParams>(), params)))
            "client/registerCapability" -> client.registerCapability(decode(serializer<RegistrationParams>(), params)).let { null }
            "client/unregisterCapability" -> client.unregisterCapability(decode(serializer<UnregistrationParams>(), params)).let { null }
            "workspace/applyEdit" -> encode(serializer(), client.applyEdit(decode(serializer<ApplyWorkspaceEditParams>(), params)))
            "workspace/workspaceFolders" -> encode(serializer(), client.workspaceFolders())
            "workspace/configuration" -> encode(serializer(), client.configuration(decode(serializer<ConfigurationParams>(), params)))
            "window/workDoneProgress/create" -> client.createProgress(decode(serializer<WorkDoneProgressCreateParams>(), params)).let { null }
            "workspace/inlineValue/refresh" -> client.refreshInlineValues().let { null }
            "workspace/codeLens/refresh" -> client.refreshCodeLenses().let { null }
            "workspace/semanticTokens/refresh" -> client.refreshSemanticTokens().let { null }
            "workspace/inlayHint/refresh" -> client.refreshInlayHints().let { null }
            "workspace/diagnostic/refresh" -> client.refreshDiagnostics().let { null }
            "workspace/foldingRange/refresh" -> client.refreshFoldingRanges().let { null }
            "workspace/textDocumentContent/refresh" ->
                client.refreshTextDocumentContent(decode(serializer<TextDocumentContentRefreshParams>(), params)).let { null }
            else -> throw JsonRpcException(JsonRpcException.MethodNotFound, "Unhandled method ${request.method}")
        }
    }

    private suspend fun onNotification(notification: NotificationMessage) {
        val params = notification.params
        // With no else branch, a notification with an unknown method is dropped. $/cancelRequest
        // cancels the running job for its id and ignores ids not in handling. Decoding failures
        // throw and are swallowed by the notification loop.
        when (notification.method) {
            "textDocument/publishDiagnostics" -> client.publishDiagnostics(decode(serializer<PublishDiagnosticsParams>(), params))
            "window/logMessage" -> client.logMessage(decode(serializer<LogMessageParams>(), params))
            "window/showMessage" -> client.showMessage(decode(serializer<ShowMessageParams>(), params))
            "telemetry/event" -> client.telemetryEvent(decode(serializer<OneOf<JsonObject, JsonArray>>(), params))
            "\$/progress" -> client.notifyProgress(decode(serializer<ProgressParams>(), params))
            "\$/logTrace" -> client.logTrace(decode(serializer<LogTraceParams>(), params))
            "\$/cancelRequest" -> handling[decode(serializer<CancelParams>(), params).id]?.cancel()
        }
    }

    override suspend fun initialize(params: InitializeParams): InitializeResult {
        // The flag is set before the request goes out, so a second call throws
        // ServerAlreadyInitializedException even if the first failed or is still waiting.
        if (!initializeSent.compareAndSet(false, true)) throw ServerAlreadyInitializedException()
        return request("initialize", params)
    }

    /**
     * InitializedParams encodes to an empty object, which is sent as the params.
     */
    override suspend fun initialized(params: InitializedParams) = notify("initialized", params)

    override suspend fun shutdown() {
        // Sent with no params; the result is discarded, but an error response still throws.
        call("shutdown", null)
    }

    /**
     * Built directly because exit carries no params, and nothing waits for an answer.
     */
    override suspend fun exit() = send(NotificationMessage("exit"))

    override suspend fun setTrace(params: SetTraceParams) = notify("\$/setTrace", params)

    override suspend fun cancelProgress(params: WorkDoneProgressCancelParams) =
        notify("window/workDoneProgress/cancel", params)

    /**
     * Each member maps to one method name; members returning a value go through request, whose
     * reified return type picks the result decoder, and the rest go through notify.
     */
    override val textDocument: TextDocumentService = object : TextDocumentService {
        override suspend fun codeAction(params: CodeActionParams): List<OneOf<Command, CodeAction>>? = request("textDocument/codeAction", params)
        override suspend fun callHierarchyOutgoingCalls(params: CallHierarchyOutgoingCallsParams): List<CallHierarchyOutgoingCall>? = request("callHierarchy/outgoingCalls", params)
        override suspend fun callHierarchyIncomingCalls(params: CallHierarchyIncomingCallsParams): List<CallHierarchyIncomingCall>? = request("callHierarchy/incomingCalls", params)
        override suspend fun codeLens(params: CodeLensParams): List<CodeLens>? = request("textDocument/codeLens", params)
        override suspend fun colorPresentation(params: ColorPresentationParams): List<ColorPresentation> = request("textDocument/colorPresentation", params)
        override suspend fun completion(params: CompletionParams): OneOf<List<CompletionItem>, CompletionList>? = request("textDocument/completion", params)
        override suspend fun declaration(params: DeclarationParams): OneOf<List<Location>, List<LocationLink>>? = request("textDocument/declaration", params)
        override suspend fun definition(params: DefinitionParams): OneOf<List<Location>, List<LocationLink>>? = request("textDocument/definition", params)
        override suspend fun diagnostic(params: DocumentDiagnosticParams): OneOf<RelatedFullDocumentDiagnosticReport, RelatedUnchangedDocumentDiagnosticReport> = request("textDocument/diagnostic", params)
        override suspend fun didChange(params: DidChangeTextDocumentParams) = notify("textDocument/didChange", params)
        override suspend fun didClose(params: DidCloseTextDocumentParams) = notify("textDocument/didClose", params)
        override suspend fun didOpen(params: DidOpenTextDocumentParams) = notify("textDocument/didOpen", params)
        override suspend fun didSave(params: DidSaveTextDocumentParams) = notify("textDocument/didSave", params)
        override suspend fun documentColor(params: DocumentColorParams): List<ColorInformation> = request("textDocument/documentColor", params)
        override suspend fun documentHighlight(params: DocumentHighlightParams): List<DocumentHighlight>? = request("textDocument/documentHighlight", params)
        override suspend fun documentLink(params: DocumentLinkParams): List<DocumentLink>? = request("textDocument/documentLink", params)
        override suspend fun documentSymbol(params: DocumentSymbolParams): OneOf<List<DocumentSymbol>, List<SymbolInformation>>? = request("textDocument/documentSymbol", params)
        override suspend fun foldingRange(params: FoldingRangeParams): List<FoldingRange>? = request("textDocument/foldingRange", params)
        override suspend fun formatting(params: DocumentFormattingParams): List<TextEdit>? = request("textDocument/formatting", params)
        override suspend fun hover(params: HoverParams): Hover? = request("textDocument/hover", params)
        override suspend fun implementation(params: ImplementationParams): OneOf<List<Location>, List<LocationLink>>? = request("textDocument/implementation", params)
        override suspend fun inlayHint(params: InlayHintParams): List<InlayHint>? = request("textDocument/inlayHint", params)
        override suspend fun inlineCompletion(params: InlineCompletionParams): OneOf<List<InlineCompletionItem>, InlineCompletionList>? = request("textDocument/inlineCompletion", params)
        override suspend fun inlineValue(params: InlineValueParams): List<OneOfThree<InlineValueText, InlineValueVariableLookup, InlineValueEvaluatableExpression>>? = request("textDocument/inlineValue", params)
        override suspend fun linkedEditingRange(params: LinkedEditingRangeParams): LinkedEditingRanges? = request("textDocument/linkedEditingRange", params)
        override suspend fun moniker(params: MonikerParams): List<Moniker>? = request("textDocument/moniker", params)
        override suspend fun onTypeFormatting(params: DocumentOnTypeFormattingParams): List<TextEdit>? = request("textDocument/onTypeFormatting", params)
        override suspend fun prepareCallHierarchy(params: CallHierarchyPrepareParams): List<CallHierarchyItem>? = request("textDocument/prepareCallHierarchy", params)
        override suspend fun prepareRename(params: PrepareRenameParams): OneOfThree<Range, PrepareRenameResult, PrepareRenameDefaultBehavior>? = request("textDocument/prepareRename", params)
        override suspend fun prepareTypeHierarchy(params: TypeHierarchyPrepareParams): List<TypeHierarchyItem>? = request("textDocument/prepareTypeHierarchy", params)
        override suspend fun rangeFormatting(params: DocumentRangeFormattingParams): List<TextEdit>? = request("textDocument/rangeFormatting", params)
        override suspend fun rangesFormatting(params: DocumentRangesFormattingParams): List<TextEdit>? = request("textDocument/rangesFormatting", params)
        override suspend fun references(params: ReferenceParams): List<Location>? = request("textDocument/references", params)
        override suspend fun rename(params: RenameParams): WorkspaceEdit? = request("textDocument/rename", params)
        // Resolve requests send the unresolved item itself as params and decode the filled-in item
        // from the result.
        override suspend fun resolveCodeAction(unresolved: CodeAction): CodeAction = request("codeAction/resolve", unresolved)
        override suspend fun resolveCodeLens(unresolved: CodeLens): CodeLens = request("codeLens/resolve", unresolved)
        override suspend fun resolveCompletionItem(unresolved: CompletionItem): CompletionItem = request("completionItem/resolve", unresolved)
        override suspend fun resolveDocumentLink(unresolved: DocumentLink): DocumentLink = request("documentLink/resolve", unresolved)
        override suspend fun resolveInlayHint(unresolved: InlayHint): InlayHint = request("inlayHint/resolve", unresolved)
        override suspend fun selectionRange(params: SelectionRangeParams): List<SelectionRange>? = request("textDocument/selectionRange", params)
        override suspend fun semanticTokensFull(params: SemanticTokensParams): SemanticTokens? = request("textDocument/semanticTokens/full", params)
        override suspend fun semanticTokensFullDelta(params: SemanticTokensDeltaParams): OneOf<SemanticTokens, SemanticTokensDelta>? = request("textDocument/semanticTokens/full/delta", params)
        override suspend fun semanticTokensRange(params: SemanticTokensRangeParams): SemanticTokens? = request("textDocument/semanticTokens/range", params)
        override suspend fun signatureHelp(params: SignatureHelpParams): SignatureHelp? = request("textDocument/signatureHelp", params)
        override suspend fun typeDefinition(params: TypeDefinitionParams): OneOf<List<Location>, List<LocationLink>>? = request("textDocument/typeDefinition", params)
        override suspend fun typeHierarchySupertypes(params: TypeHierarchySupertypesParams): List<TypeHierarchyItem>? = request("typeHierarchy/supertypes", params)
        override suspend fun willSave(params: WillSaveTextDocumentParams) = notify("textDocument/willSave", params)
        override suspend fun willSaveWaitUntil(params: WillSaveTextDocumentParams): List<TextEdit>? = request("textDocument/willSaveWaitUntil", params)
    }

    /**
     * The same mapping for workspace methods.
     */
    override val workspace: WorkspaceService = object : WorkspaceService {
        override suspend fun diagnostic(params: WorkspaceDiagnosticParams): WorkspaceDiagnosticReport = request("workspace/diagnostic", params)
        override suspend fun didChangeConfiguration(params: DidChangeConfigurationParams) = notify("workspace/didChangeConfiguration", params)
        override suspend fun didChangeWatchedFiles(params: DidChangeWatchedFilesParams) = notify("workspace/didChangeWatchedFiles", params)
        override suspend fun didChangeWorkspaceFolders(params: DidChangeWorkspaceFoldersParams) = notify("workspace/didChangeWorkspaceFolders", params)
        override suspend fun didCreateFiles(params: CreateFilesParams) = notify("workspace/didCreateFiles", params)
        override suspend fun didDeleteFiles(params: DeleteFilesParams) = notify("workspace/didDeleteFiles", params)
        override suspend fun didRenameFiles(params: RenameFilesParams) = notify("workspace/didRenameFiles", params)
        // Decoding into JsonElement accepts any result, and a null or missing result comes back as
        // JsonNull.
        override suspend fun executeCommand(params: ExecuteCommandParams): JsonElement = request("workspace/executeCommand", params)
        override suspend fun resolveWorkspaceSymbol(symbol: WorkspaceSymbol): WorkspaceSymbol = request("workspaceSymbol/resolve", symbol)
        override suspend fun symbol(params: WorkspaceSymbolParams): OneOf<List<SymbolInformation>, List<WorkspaceSymbol>>? = request("workspace/symbol", params)
        override suspend fun textDocumentContent(params: TextDocumentContentParams): TextDocumentContentResult = request("workspace/textDocumentContent", params)
        override suspend fun willCreateFiles(params: CreateFilesParams): WorkspaceEdit? = request("workspace/willCreateFiles", params)
        override suspend fun willDeleteFiles(params: DeleteFilesParams): WorkspaceEdit? = request("workspace/willDeleteFiles", params)
        override suspend fun willRenameFiles(params: RenameFilesParams): WorkspaceEdit? = request("workspace/willRenameFiles", params)
    }

    /**
     * Every notebook method is a notification; none waits for an answer.
     */
    override val notebookDocument: NotebookDocumentService = object : NotebookDocumentService {
        override suspend fun didOpen(params: DidOpenNotebookDocumentParams) = notify("notebookDocument/didOpen", params)
        override suspend fun didChange(params: DidChangeNotebookDocumentParams) = notify("notebookDocument/didChange", params)
        override suspend fun didSave(params: DidSaveNotebookDocumentParams) = notify("notebookDocument/didSave", params)
        override suspend fun didClose(params: DidCloseNotebookDocumentParams) = notify("notebookDocument/didClose", params)
    }
}
