/*
 * Serializable payload naming a closed notebook and its cell text documents.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class DidCloseNotebookDocumentParams(
    val notebookDocument: NotebookDocumentIdentifier,
    val cellTextDocuments: List<TextDocumentIdentifier>
)
