package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The params sent in a save notebook document notification.
 *
 */
@Serializable
data class DidSaveNotebookDocumentParams(

    /**
     * The notebook document that got saved.
     *
     */
    val notebookDocument: NotebookDocumentIdentifier,
)
