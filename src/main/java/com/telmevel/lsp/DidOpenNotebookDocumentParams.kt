package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The params sent in an open notebook document notification.
 *
 */
@Serializable
data class DidOpenNotebookDocumentParams(

    /**
     * The notebook document that got opened.
     *
     */
    val notebookDocument: NotebookDocument,

    /**
     * The text documents that represent the content
     * of a notebook cell.
     *
     */
    val cellTextDocuments: List<TextDocumentItem>
)
