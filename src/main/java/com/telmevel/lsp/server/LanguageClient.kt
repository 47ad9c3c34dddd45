package com.telmevel.lsp.server

import com.telmevel.lsp.ApplyWorkspaceEditParams
import com.telmevel.lsp.ApplyWorkspaceEditResult
import com.telmevel.lsp.ConfigurationParams
import com.telmevel.lsp.LogMessageParams
import com.telmevel.lsp.LogTraceParams
import com.telmevel.lsp.MessageActionItem
import com.telmevel.lsp.ProgressParams
import com.telmevel.lsp.PublishDiagnosticsParams
import com.telmevel.lsp.RegistrationParams
import com.telmevel.lsp.ShowDocumentParams
import com.telmevel.lsp.ShowDocumentResult
import com.telmevel.lsp.ShowMessageParams
import com.telmevel.lsp.ShowMessageRequestParams
import com.telmevel.lsp.TextDocumentContentRefreshParams
import com.telmevel.lsp.UnregistrationParams
import com.telmevel.lsp.WorkDoneProgressCreateParams
import com.telmevel.lsp.WorkspaceFolder
import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Calls the server makes toward the client. Only the first five members have no body and must be
 * implemented. Most others throw UnsupportedOperationException unless overridden.
 */
interface LanguageClient {
    /**
     * The show message request is sent from the server to the client to show a message
     * and a set of options actions to the user.
     */
    suspend fun showMessageRequest(params: ShowMessageRequestParams): MessageActionItem?

    /**
     * The telemetry event notification is sent from the server to the client to
     * ask the client to log a telemetry event.
     */
    suspend fun telemetryEvent(params: OneOf<JsonObject, JsonArray>)

    /**
     * The diagnostic notification is sent from the server to the client to signal
     * results of validation runs.
     */
    suspend fun publishDiagnostics(params: PublishDiagnosticsParams)

    /**
     * The show message notification is sent from a server to a client to ask
     * the client to display a particular message in the user interface.
     */
    suspend fun showMessage(params: ShowMessageParams)

    /**
     * The log message notification is sent from the server to the client to ask
     * the client to log a particular message.
     */
    suspend fun logMessage(params: LogMessageParams)

    /**
     * Log trace notification.
     */
    suspend fun logTrace(params: LogTraceParams) {
        // Even notifications throw by default, so a caller must expect an exception rather than a
        // silent no-op.
        unsupported()
    }

    /**
     * Notify progress notification.
     */
    suspend fun notifyProgress(params: ProgressParams) {
        unsupported()
    }

    /**
     * Shows a document. This request is sent from a server to a client
     * to ask a client to display a particular resource referenced by a URI
     * in the user interface.
     */
    suspend fun showDocument(params: ShowDocumentParams): ShowDocumentResult {
        // The result isn't nullable, so an override must return a result or throw.
        unsupported()
    }

    /**
     * Register capability request.
     */
    suspend fun registerCapability(params: RegistrationParams) {
        unsupported()
    }

    /**
     * Unregister capability request.
     */
    suspend fun unregisterCapability(params: UnregistrationParams) {
        unsupported()
    }

    /**
     * Apply edit request.
     */
    suspend fun applyEdit(params: ApplyWorkspaceEditParams): ApplyWorkspaceEditResult {
        unsupported()
    }

    /**
     * Get updated workspace folders.
     */
    suspend fun workspaceFolders(): List<WorkspaceFolder> {
        unsupported()
    }

    /**
     * Get client configuration.
     */
    suspend fun configuration(params: ConfigurationParams): List<JsonElement?> {
        // Unlike the other defaults, this returns no items instead of throwing. The list length
        // then won't match the items asked for in params.
        return emptyList()
    }

    /**
     * Refresh inline values notification.
     */
    suspend fun refreshInlineValues() {
        unsupported()
    }

    /**
     * Refresh code lens notification.
     */
    suspend fun refreshCodeLenses() {
        unsupported()
    }

    /**
     * Refresh semantic tokens notification.
     */
    suspend fun refreshSemanticTokens() {
        unsupported()
    }

    /**
     * Refresh inlay hints notification.
     */
    suspend fun refreshInlayHints() {
        unsupported()
    }

    /**
     * Refresh diagnostics notification.
     */
    suspend fun refreshDiagnostics() {
        unsupported()
    }

    /**
     * Refresh folding ranges notification.
     */
    suspend fun refreshFoldingRanges() {
        unsupported()
    }

    /**
     * Create progress notification.
     */
    suspend fun createProgress(params: WorkDoneProgressCreateParams) {
        unsupported()
    }

    /**
     * Refresh text document content.
     */
    suspend fun refreshTextDocumentContent(params: TextDocumentContentRefreshParams) {
        unsupported()
    }
}

/**
 * Returning Nothing lets this be the whole body of defaults that declare a result type, such as
 * showDocument.
 */
private fun unsupported(): Nothing {
    throw UnsupportedOperationException()
}
