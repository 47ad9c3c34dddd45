package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so constructing one requires passing both, even as null.
 */
@Serializable
data class WorkspaceServerCapabilities(
    /**
     * The server supports workspace folder.
     */
    val workspaceFolders: WorkspaceFoldersServerCapabilities?,
    /**
     * The server is interested in notifications/requests for operations on files.
     */
    val fileOperations: FileOperationsServerCapabilities?
)
