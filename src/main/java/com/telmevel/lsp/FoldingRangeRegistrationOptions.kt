package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Folding range provider options.
 */
@Serializable
data class FoldingRangeRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null,
    override var id: String? = null
) : FoldingRangeOptions(), TextDocumentRegistrationOptions, StaticRegistrationOptions
