package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * Selects the notebooks and cells to be synced.
 */
@Serializable
public data class NotebookSelector(
    /**
     * The notebook to be synced If a string
     * value is provided it matches against the
     * notebook type. '*' matches every notebook.
     */
    val notebook: OneOf<String, NotebookDocumentFilter>? = null,

    /**
     * The cells of the matching notebook to be synced.
     */
    val cells: List<NotebookSelectorCell>? = null,
)
