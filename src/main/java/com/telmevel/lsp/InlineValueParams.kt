package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * A parameter literal used in inline value requests.
 */
@Serializable
public data class InlineValueParams(
    /**
     * The text document.
     */
    val textDocument: TextDocumentIdentifier,
    /**
     * The document range for which inline values should be computed.
     */
    val range: Range,
    /**
     * Additional information about the context in which inline values were requested.
     */
    val context: InlineValueContext,
    override var partialResultToken: OneOf<Int, String>? = null,
) : WorkDoneProgressParams(), PartialResultParams
