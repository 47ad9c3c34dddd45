package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Client capabilities specific to the workspace.
 */
@Serializable
data class WorkspaceClientCapabilities(
    /** The client supports applying batch edits to the workspace by supporting the `workspace/applyEdit` request. */
    var applyEdit: Boolean? = null,

    /** Capabilities specific to `WorkspaceEdit`s. */
    var workspaceEdit: WorkspaceEditCapabilities? = null,
    /** Capabilities specific to the `workspace/didChangeConfiguration` notification. */
    var didChangeConfiguration: DidChangeConfigurationCapabilities? = null,
    /** Capabilities specific to the `workspace/didChangeWatchedFiles` notification. */
    var didChangeWatchedFiles: DidChangeWatchedFilesCapabilities? = null,
    /** Capabilities specific to the `workspace/symbol` request. */
    var symbol: WorkspaceSymbolCapabilities? = null,
    /** Capabilities specific to the `workspace/executeCommand` request. */
    var executeCommand: ExecuteCommandCapabilities? = null,

    /** The client has support for workspace folders. */
    var workspaceFolders: Boolean? = null,
    /** The client supports the `workspace/configuration` request. */
    var configuration: Boolean? = null,

    /** Capabilities specific to the semantic tokens requests scoped to the workspace. */
    var semanticTokens: SemanticTokensWorkspaceClientCapabilities? = null,

    /** Capabilities specific to the code lens requests scoped to the workspace. */
    var codeLens: CodeLensWorkspaceClientCapabilities? = null,

    /** The client has support for file notifications/requests for user operations (e.g., rename). */
    var fileOperations: FileOperationsClientCapabilities? = null,

    /** Client workspace capability for inline values. */
    var inlineValue: InlineValueWorkspaceClientCapabilities? = null,

    /** Client workspace capability for inlay hints. */
    var inlayHint: InlayHintWorkspaceClientCapabilities? = null,

    /**
     * Client workspace capability for diagnostics.
     */
    var diagnostics: DiagnosticWorkspaceClientCapabilities? = null,
)
