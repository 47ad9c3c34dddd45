package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * An identifier to denote a specific version of a text document.
 */
@Serializable
public data class VersionedTextDocumentIdentifier(
    /**
     * The text document's uri.
     */
    val uri: String,

    /**
     * The version number of this document.
     */
    val version: Int
)
