package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * save defaults to null and, unlike notebookSelector, can be reassigned after construction.
 */
@Serializable
data class NotebookDocumentSyncOptions(
    /**
     * The notebooks to be synced
     */
    val notebookSelector: List<NotebookSelector>,

    /**
     * Whether save notification should be forwarded to
     * the server.
     */
    var save: Boolean? = null
)
