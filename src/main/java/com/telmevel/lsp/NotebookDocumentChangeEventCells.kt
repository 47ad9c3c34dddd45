package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so one event may carry any mix of structure, data and text changes.
 */
@Serializable
data class NotebookDocumentChangeEventCells(
	/**
	 * Changes to the cell structure to add or
	 * remove cells.
	 */
	var structure: NotebookDocumentChangeEventCellStructure? = null,

	/**
	 * Changes to notebook cells properties like its
	 * kind, execution summary or metadata.
	 */
	var data: List<NotebookCell>? = null,

	/**
	 * Changes to the text content of notebook cells.
	 */
	var textContent: List<NotebookDocumentChangeEventCellTextContent>? = null,
)
