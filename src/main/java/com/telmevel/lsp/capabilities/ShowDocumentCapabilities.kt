package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Client capabilities for the `show document` request.
 */
@Serializable
data class ShowDocumentCapabilities(
    /** The client has support for the show document request. */
    val support: Boolean,
)
