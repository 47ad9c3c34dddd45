package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Format document on type options to register.
 */
@Serializable
data class DocumentOnTypeFormattingRegistrationOptions(
    val firstTriggerCharacter: String,
    var moreTriggerCharacter: List<String>? = null,
    override var documentSelector: List<DocumentFilter>? = null
) : TextDocumentRegistrationOptions
