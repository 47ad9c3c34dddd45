package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Identifies a document whose version may be unknown. An absent version field decodes to null
 * through the default.
 */
@Serializable
public data class OptionalVersionedTextDocumentIdentifier(
    val uri: String,
    /**
     * The version number of this document. If a versioned text document identifier
     * is sent from the server to the client and the file is not open in the editor
     * (the server has not received an open notification before) the server can send
     * `null` to indicate that the version is unknown and the content on disk is the
     * truth (as specified with document content ownership).
     */
    val version: Int? = null,
)
