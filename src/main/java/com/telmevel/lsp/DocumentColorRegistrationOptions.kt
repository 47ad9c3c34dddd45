package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Color provider options.
 */
@Serializable
data class DocumentColorRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null,
    override var id: String? = null
) : DocumentColorOptions(), TextDocumentRegistrationOptions, StaticRegistrationOptions
