package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty instance declares no support.
 */
@Serializable
data class TextDocumentDiagnosticServerCapabilities(
    /**
     * Whether the server supports diagnostic messages with a
     * markup message.
     */
    var markupMessageSupport: Boolean? = null,
)
