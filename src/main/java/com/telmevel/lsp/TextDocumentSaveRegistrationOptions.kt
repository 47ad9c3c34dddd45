package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Save registration options.
 */
@Serializable
data class TextDocumentSaveRegistrationOptions(
    /**
     * The client is supposed to include the content on save.
     */
    val includeText: Boolean? = null,

    /**
     * A document selector to identify the scope of the registration. If set to null,
     * the document selector provided on the client side will be used.
     */
    override var documentSelector: List<DocumentFilter>? = null,
) : TextDocumentRegistrationOptions
