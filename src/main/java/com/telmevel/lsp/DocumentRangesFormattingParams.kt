package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The parameters of a document ranges formatting request.
 */
@Serializable
public data class DocumentRangesFormattingParams(
    /**
     * The document to format.
     */
    public val textDocument: TextDocumentIdentifier,

    /**
     * The ranges to format.
     */
    public val ranges: List<Range>,

    /**
     * The format options
     */
    @Serializable(FormattingOptionsSerializer::class)
    public val options: FormattingOptions,
) : WorkDoneProgressParams()
