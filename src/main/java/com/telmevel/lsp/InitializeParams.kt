package com.telmevel.lsp

import com.telmevel.lsp.capabilities.ClientCapabilities
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Parameters of the Language Server Protocol initialize request, extending WorkDoneProgressParams.
 * Every property has a default and is mutable, so InitializeParams() can be built empty and filled
 * in before sending. With kotlinx.serialization's default Json settings, properties still equal to
 * their defaults are left out of the encoded object. When several root fields are set,
 * workspaceFolders takes precedence over rootUri, which takes precedence over rootPath.
 */
@Serializable
data class InitializeParams(
    var capabilities: ClientCapabilities = ClientCapabilities(),

    /**
     * The process Id of the parent process that started
     * the server.
     *
     * Is `null` if the process has not been started by another process.
     * If the parent process is not alive then the server should exit (see exit notification) its process.
     */
    var processId: Int? = null,

    /**
     * Information about the client
     */
    var clientInfo: ClientInfo? = null,

    /**
     * The locale the client is currently showing the user interface
     * in. This must not necessarily be the locale of the operating
     * system.
     *
     * Uses IETF language tags as the value's syntax.
     */
    var locale: String? = null,

    /**
     * The rootPath of the workspace. Is `null`
     * if no folder is open.
     *
     * @deprecated in favour of `rootUri`.
     */
    @Deprecated("use `rootUri` instead", ReplaceWith("rootUri"))
    var rootPath: String? = null, // TODO: URI

    /**
     * The rootUri of the workspace. Is `null` if no
     * folder is open. If both `rootPath` and `rootUri` are set
     * `rootUri` wins.
     *
     * @deprecated in favour of `workspaceFolders`
     */
    @Deprecated("use `workspaceFolders` instead", ReplaceWith("workspaceFolders"))
    var rootUri: String? = null, // URI

    /**
     * User provided initialization options.
     */
    var initializationOptions: JsonElement? = null,

    /**
     * The initial trace setting. If omitted trace is disabled ('off').
     */
    var trace: TraceValue? = null,

    /**
     * The workspace folders configured in the client when the server starts.
     *
     * This property is only available if the client supports workspace folders.
     * It can have two states:
     * - `null` : This client supports workspace folders but no workspace is open.
     * - `List<WorkspaceFolder>` : This client supports workspace folders and one or more
     * workspace(s) is configured.
     *
     * Note: If `WorkspaceFoldersInitializeParams` provides both properties `workspaceFolders`
     * and `rootUri` then the value for `workspaceFolders` wins
     */
    var workspaceFolders: List<WorkspaceFolder>? = null
) : WorkDoneProgressParams()
