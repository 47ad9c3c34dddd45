package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The change notebook document parameters.
 *
 * @property notebookDocument The notebook document that did change.
 * @property change The actual changes to the notebook document.
 */
@Serializable
data class DidChangeNotebookDocumentParams(
    val notebookDocument: VersionedNotebookDocumentIdentifier,
    val change: NotebookDocumentChangeEvent
)
