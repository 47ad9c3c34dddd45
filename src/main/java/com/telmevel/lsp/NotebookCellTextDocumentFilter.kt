package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * Notebook is required; language is nullable but has no default, so every constructor call must
 * pass it, even as null.
 */
@Serializable
data class NotebookCellTextDocumentFilter(
    /**
     * A filter that matches against the notebook
     * containing the notebook cell. If a string
     * value is provided it matches against the
     * notebook type. '*' matches every notebook.
     */
    val notebook: OneOf<String, NotebookDocumentFilter>,
    /** A language id like `python`. Will be matched against the language id of the notebook cell document. '*' matches every language. */
    val language: String?
)
