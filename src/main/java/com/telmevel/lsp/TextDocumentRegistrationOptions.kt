package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * General text document registration options.
 */
@Serializable(TextDocumentRegistrationOptionsSerializer::class)
sealed interface TextDocumentRegistrationOptions {
    /**
     * A document selector to identify the scope of the registration. If set to
     * null the document selector provided on the client side will be used.
     */
    var documentSelector: List<DocumentFilter>?
}
