package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Only array is required; didOpen and didClose may be absent from input and then stay null.
 */
@Serializable
data class NotebookDocumentChangeEventCellStructure(
    /**
     * The change to the cell array.
     */
    val array: NotebookCellArrayChange,

    /**
     * Additional opened cell text documents.
     */
    var didOpen: List<TextDocumentItem>? = null,

    /**
     * Additional closed cell text documents.
     */
    var didClose: List<TextDocumentIdentifier>? = null,
)
