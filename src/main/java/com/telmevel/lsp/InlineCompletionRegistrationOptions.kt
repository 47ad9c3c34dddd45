package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Inline completion options used during static or dynamic registration.
 */
@Serializable
data class InlineCompletionRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null,
    override var id: String? = null
) : InlineCompletionOptions(), TextDocumentRegistrationOptions, StaticRegistrationOptions
