package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, leaving that capability unset; whether those nulls appear in the
 * encoded output depends on the Json configuration used.
 */
@Serializable
data class WindowClientCapabilities(
    /**
     * It indicates whether the client support server initiated
     * progress using the `window/workDoneProgress/create` request.
     *
     * The capability also controls Whether client supports handling
     * of progress notifications. If set servers are allowed to report a
     * `workDoneProgress` property in the request specified in the
     * attribute `attribute`.
     */
    var workDoneProgress: Boolean? = null,

    /**
     * Capabilities specific to the showMessage request.
     */
    var showMessage: ShowMessageRequestCapabilities? = null,

    /**
     * Capabilities specific to the showDocument request.
     */
    var showDocument: ShowDocumentCapabilities? = null
)
