/*
 * Serializable change payload; metadata and cells are mutable, and each defaults to null when it
 * is missing from the input.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
public data class NotebookDocumentChangeEvent(
    public var metadata: JsonObject? = null,
    public var cells: NotebookDocumentChangeEventCells? = null,
)
