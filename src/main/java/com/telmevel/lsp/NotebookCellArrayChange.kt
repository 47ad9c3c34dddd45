package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Describes the content changes to a cell in a notebook file.
 *
 * @property start       The start index of the cell in the collection.
 * @property deleteCount The number of deleted cells.
 * @property cells       The new cells in the collection if any added.
 */
@Serializable
data class NotebookCellArrayChange(
    val start: UInt,
    val deleteCount: UInt,
    var cells: List<NotebookCell>? = null
)
