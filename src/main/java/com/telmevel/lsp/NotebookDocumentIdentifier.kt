package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Serialized by kotlinx.serialization as an object whose only field is the uri string.
 */
@Serializable
data class NotebookDocumentIdentifier(
    /**
     * The notebook document's URI.
     */
    val uri: String,
)
