package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Options go through FormattingOptionsSerializer; work-done progress fields come from
 * WorkDoneProgressParams.
 */
@Serializable
data class DocumentFormattingParams(
    /**
     * The document to format.
     */
    val textDocument: TextDocumentIdentifier,

    /**
     * The format options.
     */
    @Serializable(FormattingOptionsSerializer::class)
    val options: FormattingOptions
) : WorkDoneProgressParams()
