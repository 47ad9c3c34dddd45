package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Parameters of the document range formatting request.
 */
@Serializable
data class DocumentRangeFormattingParams(

	/**
	 * The document to format.
	 */
	val textDocument: TextDocumentIdentifier,

	/**
	 * The range to format
	 */
	val range: Range,

	/**
	 * The format options
	 */
	@Serializable(FormattingOptionsSerializer::class)
	val options: FormattingOptions,

) : WorkDoneProgressParams()
