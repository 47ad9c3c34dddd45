package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The parameters send in a will save text document notification.
 */
@Serializable
public data class WillSaveTextDocumentParams(
    /**
     * The document that will be saved
     */
    val textDocument: TextDocumentIdentifier,

    /**
     * The 'TextDocumentSaveReason'.
     */
    val reason: TextDocumentSaveReason
)
