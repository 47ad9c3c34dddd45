/*
 * Holds optional registration settings for implementation support: a document-filter list and an
 * id, both null by default.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class ImplementationRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null,
    override var id: String? = null,
) : ImplementationOptions(),
    TextDocumentRegistrationOptions,
    StaticRegistrationOptions
