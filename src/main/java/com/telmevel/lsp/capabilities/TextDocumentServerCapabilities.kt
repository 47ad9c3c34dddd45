/*
 * Groups the text-document capabilities a server reports, with optional diagnostic settings
 * defaulting to null.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class TextDocumentServerCapabilities(
    /**
     * Available diagnostics server capabilities.
     */
    var diagnostic: TextDocumentDiagnosticServerCapabilities? = null
)
