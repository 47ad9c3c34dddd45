/*
 * Formatting registration options: inherits the formatting options and adds a mutable, nullable
 * document selector.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The selector defaults to null, so it may be omitted.
 */
@Serializable
data class DocumentFormattingRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null
) : DocumentFormattingOptions(), TextDocumentRegistrationOptions
