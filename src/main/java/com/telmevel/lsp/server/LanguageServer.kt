package com.telmevel.lsp.server

import com.telmevel.lsp.InitializeParams
import com.telmevel.lsp.InitializeResult
import com.telmevel.lsp.InitializedParams
import com.telmevel.lsp.SetTraceParams
import com.telmevel.lsp.WorkDoneProgressCancelParams
import com.telmevel.lsp.server.internal.JsonRpcException
import kotlin.jvm.Throws
import kotlinx.io.RawSink
import kotlinx.io.RawSource

/**
 * All language servers should implement this interface.
 */
interface LanguageServer {
    /**
     * The initialize request is sent as the first request from the client to the server.
     *
     * If the server receives a request or notification before the initialize request it should act as follows:
     * * For a request the response should be an error with code: -32002. The message can be picked by the server.
     * * Notifications should be dropped, except for the exit notification.
     *
     * This will ensure that the server is not sent any requests or notifications before it has been initialized.
     *
     * @param params The initialization parameters including client capabilities
     * @return Result containing server capabilities on success
     * @throws ServerAlreadyInitializedException if server is already initialized
     */
    @Throws(exceptionClasses = [ServerAlreadyInitializedException::class, JsonRpcException::class])
    suspend fun initialize(params: InitializeParams): InitializeResult

    /**
     * The initialized notification is sent from the client to the server after the initialize request.
     * It allows the server to start its operation e.g. by allowing it to send requests and notifications
     * to the client.
     *
     * The actual usage pattern of the initialize - initialized handshake can be summarized as follows:
     * 1. The client sends an initialize request.
     * 2. The server receives the initialize request, builds up its active state,
     *    and responds with an initialize result.
     * 3. The client processes the result of the initialize request.
     * 4. The client sends an initialized notification to the server.
     * 5. The server receives the initialized notification and can now send notifications
     *    and requests to the client.
     *
     * @param params The initialized notification parameters
     */
    suspend fun initialized(params: InitializedParams)

    /**
     * The shutdown request is sent from the client to the server.
     * It asks the server to shut down, but to not exit (otherwise the response might not be delivered).
     * This is followed by an 'exit' notification.
     */
    suspend fun shutdown()

    /**
     * A notification to ask the server to exit its process.
     */
    suspend fun exit()

    /**
     * The SetTrace notification can be used to set the trace value for the
     * server monitoring of the language server.
     *
     * @param params The set trace parameters
     */
    suspend fun setTrace(params: SetTraceParams)

    /**
     * Cancels a work done progress.
     *
     * @param params The cancel progress parameters
     */
    suspend fun cancelProgress(params: WorkDoneProgressCancelParams)

    /**
     * Retrieves the text document operations.
     *
     * @return The text document service
     */
    val textDocument: TextDocumentService

    /**
     * Retrieves the workspace operations.
     *
     * @return The workspace service
     */
    val workspace: WorkspaceService

    /**
     * Retrieves the notebook document operations.
     *
     * @return The notebook document service
     */
    val notebookDocument: NotebookDocumentService
}

/**
 * Creates a new [LanguageServer] instance with the given client and connection.
 *
 * @param client The client instance to use
 * @param in The input stream to read from
 * @param out The output stream to write to
 * @return A new [LanguageServer] instance
 */
fun LanguageServer(
    client: LanguageClient,
    `in`: RawSource,
    out: RawSink,
): LanguageServer = createLanguageServer(client, `in`, out)
