package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Options specific to a notebook plus its cells
 * to be synced to the server.
 *
 * If a selector provides a notebook document
 * filter but no cell selector, all cells of a
 * matching notebook document will be synced.
 *
 * If a selector provides no notebook document
 * filter but only a cell selector, all notebook
 * documents that contain at least one matching
 * cell will be synced.
 */
@Serializable
public data class NotebookDocumentSyncRegistrationOptions(

    /**
     * The notebooks to be synced
     */
    val notebookSelector: List<NotebookSelector>,

    /**
     * Whether save notification should be forwarded to
     * the server.
     */
    var save: Boolean? = null,

    /**
     * The id used to register the request. The id can be used to deregister
     * the request again. See also Registration#id.
     */
    override var id: String? = null
) : StaticRegistrationOptions
