package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * A literal to identify a text document in the client.
 */
@Serializable
data class TextDocumentIdentifier(
    /**
     * The text document's uri.
     */
    val uri: String,
)
