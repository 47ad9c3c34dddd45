/*
 * Serializable pairing of a versioned text document identifier with the list of content change
 * events that apply to it.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class NotebookDocumentChangeEventCellTextContent(
    val document: VersionedTextDocumentIdentifier,
    val changes: List<TextDocumentContentChangeEvent>
)
