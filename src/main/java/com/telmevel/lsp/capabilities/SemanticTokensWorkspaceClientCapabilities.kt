package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Workspace client capabilities specific to semantic tokens requests.
 *
 * @property refreshSupport Whether the client implementation supports a refresh request sent from the server to the client.
 */
@Serializable
data class SemanticTokensWorkspaceClientCapabilities(
    var refreshSupport: Boolean? = null,
)
