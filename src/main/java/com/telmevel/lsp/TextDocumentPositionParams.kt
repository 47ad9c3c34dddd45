/*
 * Sealed, serializable contract for parameters that pair a document identifier with a position.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
sealed interface TextDocumentPositionParams {
    val textDocument: TextDocumentIdentifier
    val position: Position
}
