/*
 * Declares the workspace-wide handlers of a Language Server Protocol server as suspend functions,
 * one per workspace request or notification. Notifications for configuration, folder and file
 * changes return nothing. Requests declare JsonRpcException and return results. The will* file
 * handlers can answer with a WorkspaceEdit that the client applies before the file operation, and
 * the matching did* handlers report the operation afterwards.
 */
package com.telmevel.lsp.server

import com.telmevel.lsp.CreateFilesParams
import com.telmevel.lsp.DeleteFilesParams
import com.telmevel.lsp.DidChangeConfigurationParams
import com.telmevel.lsp.DidChangeWatchedFilesParams
import com.telmevel.lsp.DidChangeWorkspaceFoldersParams
import com.telmevel.lsp.ExecuteCommandParams
import com.telmevel.lsp.RenameFilesParams
import com.telmevel.lsp.SymbolInformation
import com.telmevel.lsp.TextDocumentContentParams
import com.telmevel.lsp.TextDocumentContentResult
import com.telmevel.lsp.WorkspaceDiagnosticParams
import com.telmevel.lsp.WorkspaceDiagnosticReport
import com.telmevel.lsp.WorkspaceEdit
import com.telmevel.lsp.WorkspaceSymbol
import com.telmevel.lsp.WorkspaceSymbolParams
import com.telmevel.lsp.server.internal.JsonRpcException
import com.telmevel.lsp.types.OneOf

import kotlinx.serialization.json.JsonElement

interface WorkspaceService {
    @Throws(JsonRpcException::class)
    suspend fun diagnostic(params: WorkspaceDiagnosticParams): WorkspaceDiagnosticReport
    suspend fun didChangeConfiguration(params: DidChangeConfigurationParams)
    suspend fun didChangeWatchedFiles(params: DidChangeWatchedFilesParams)
    suspend fun didChangeWorkspaceFolders(params: DidChangeWorkspaceFoldersParams)
    suspend fun didCreateFiles(params: CreateFilesParams)
    suspend fun didDeleteFiles(params: DeleteFilesParams)
    suspend fun didRenameFiles(params: RenameFilesParams)
    /**
     * The command's result is arbitrary JSON and cannot be null, so a command with nothing to
     * return still has to produce a JsonElement such as JsonNull.
     */
    @Throws(JsonRpcException::class)
    suspend fun executeCommand(params: ExecuteCommandParams): JsonElement
    @Throws(JsonRpcException::class)
    suspend fun resolveWorkspaceSymbol(symbol: WorkspaceSymbol): WorkspaceSymbol
    /**
     * The reply is either flat SymbolInformation entries or WorkspaceSymbol entries; the
     * WorkspaceSymbol form can later pass through resolveWorkspaceSymbol above.
     */
    @Throws(JsonRpcException::class)
    suspend fun symbol(params: WorkspaceSymbolParams): OneOf<List<SymbolInformation>, List<WorkspaceSymbol>>?
    @Throws(JsonRpcException::class)
    suspend fun textDocumentContent(params: TextDocumentContentParams): TextDocumentContentResult
    /**
     * Null means no edits are needed before the files are created; didCreateFiles reports the
     * creation afterwards.
     */
    @Throws(JsonRpcException::class)
    suspend fun willCreateFiles(params: CreateFilesParams): WorkspaceEdit?
    @Throws(JsonRpcException::class)
    suspend fun willDeleteFiles(params: DeleteFilesParams): WorkspaceEdit?
    @Throws(JsonRpcException::class)
    suspend fun willRenameFiles(params: RenameFilesParams): WorkspaceEdit?
}
