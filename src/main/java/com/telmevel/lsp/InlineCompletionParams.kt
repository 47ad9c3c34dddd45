package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * A parameter literal used in inline completion requests.
 */
@Serializable
data class InlineCompletionParams(

    /**
     * The text document.
     */
    override val textDocument: TextDocumentIdentifier,

    /**
     * The position inside the text document.
     */
    override val position: Position,

    /**
     * Additional information about the context in which inline completions
     * were requested.
     */
    val context: InlineCompletionContext

) : WorkDoneProgressParams(), TextDocumentPositionParams
