package com.telmevel.lsp.capabilities

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Each request is either a plain flag or an options object. Null means the client declares nothing
 * for that request.
 */
@Serializable
data class SemanticTokensClientCapabilitiesRequests(
    /**
     * The client will send the `textDocument/semanticTokens/range` request if
     * the server provides a corresponding handler.
     */
    var range: OneOf<Boolean, JsonObject>? = null,

    /**
     * The client will send the `textDocument/semanticTokens/full` request if
     * the server provides a corresponding handler.
     */
    var full: OneOf<Boolean, SemanticTokensClientCapabilitiesRequestsFull>? = null
)
