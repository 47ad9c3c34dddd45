package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Registration options for a [LinkedEditingRangeRequest].
 */
@Serializable
data class LinkedEditingRangeRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null,
    override val id: String? = null
) :
    LinkedEditingRangeOptions(), TextDocumentRegistrationOptions, StaticRegistrationOptions
