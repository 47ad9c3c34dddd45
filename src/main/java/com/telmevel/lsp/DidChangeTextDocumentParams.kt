package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The change text document notification’s parameters.
 *
 * @property textDocument The document that did change.
 * @property contentChanges The content changes of the document.
 */
@Serializable
data class DidChangeTextDocumentParams(
    val textDocument: VersionedTextDocumentIdentifier,
    val contentChanges: List<TextDocumentContentChangeEvent>
)
