package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * Parameters for a document highlight request.
 */
@Serializable
data class DocumentHighlightParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position,
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), TextDocumentPositionParams, PartialResultParams
