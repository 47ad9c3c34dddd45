package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * Represents the parameters of a moniker request.
 */
@Serializable
data class MonikerParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position,
    override var partialResultToken: OneOf<Int, String>? = null,
) : WorkDoneProgressParams(),
    TextDocumentPositionParams,
    PartialResultParams
