package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A notebook cell.
 *
 * @constructor Creates a new individual notebook cell.
 *
 * @param kind The cell's kind
 * @param document The URI of the cell's text document
 *  content.
 */
@Serializable
data class NotebookCell(
    val kind: NotebookCellKind,
    val document: String,

    /**
     * Additional metadata stored with the cell.
     */
    var metadata: JsonObject? = null,

    /**
     * Additional execution summary information.
     */
    var executionSummary: ExecutionSummary? = null
)
