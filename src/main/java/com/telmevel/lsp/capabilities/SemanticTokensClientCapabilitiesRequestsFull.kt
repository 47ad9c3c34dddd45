package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * @param delta The client supports deltas for full requests.
 */
@Serializable
data class SemanticTokensClientCapabilitiesRequestsFull(
    var delta: Boolean? = null,
)
