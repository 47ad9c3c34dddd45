package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The parameters sent in an open text document notification
 *
 */
@Serializable
data class DidOpenTextDocumentParams(

    /**
     * The document that was opened.
     *
     */
    val textDocument: TextDocumentItem
)
