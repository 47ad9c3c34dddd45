package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Registration options for the document range formatting request.
 */
@Serializable
data class DocumentRangeFormattingRegistrationOptions(
	override var documentSelector: List<DocumentFilter>? = null
) : DocumentRangeFormattingOptions(), TextDocumentRegistrationOptions
