package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Parameters for a text document content request.
 */
@Serializable
public data class TextDocumentContentParams(
    /**
     * The uri of the text document.
     */
    val uri: String
)
