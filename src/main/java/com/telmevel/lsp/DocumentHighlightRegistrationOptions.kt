package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Registration options for document highlight requests.
 */
@Serializable
data class DocumentHighlightRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null
) : DocumentHighlightOptions(), TextDocumentRegistrationOptions
