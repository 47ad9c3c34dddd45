/*
 * Serializable data class that fills the documentSelector and id from
 * TextDocumentRegistrationOptions and StaticRegistrationOptions, both defaulting to null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class InlineValueRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null,
    override var id: String? = null
) : InlineValueOptions(),
    TextDocumentRegistrationOptions,
    StaticRegistrationOptions
