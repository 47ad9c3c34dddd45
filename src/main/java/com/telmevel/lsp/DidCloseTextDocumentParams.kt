/*
 * Serializable payload naming one closed text document by its identifier.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class DidCloseTextDocumentParams(
    val textDocument: TextDocumentIdentifier,
)
