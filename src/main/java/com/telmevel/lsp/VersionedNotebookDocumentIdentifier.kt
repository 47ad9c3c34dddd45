package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * A versioned notebook document identifier.
 */
@Serializable
public data class VersionedNotebookDocumentIdentifier(
    /**
     * The version number of this notebook document.
     */
    val version: Int,

    /**
     * The notebook document's uri.
     */
    val uri: String
)
