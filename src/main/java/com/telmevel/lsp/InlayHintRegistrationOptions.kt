/*
 * Serializable registration options holding an optional document filter list and an optional id,
 * both defaulting to null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class InlayHintRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null,
    override var id: String? = null
) : InlayHintOptions(),
    TextDocumentRegistrationOptions,
    StaticRegistrationOptions
