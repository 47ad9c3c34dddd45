/*
 * Adds an optional list of document filters, null by default, to the inherited document symbol
 * options.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class DocumentSymbolRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null
) : DocumentSymbolOptions(), TextDocumentRegistrationOptions
