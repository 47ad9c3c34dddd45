package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Moniker registration options.
 */
@Serializable
data class MonikerRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null
) : MonikerOptions(), TextDocumentRegistrationOptions
