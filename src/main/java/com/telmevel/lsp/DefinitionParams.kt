package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * Definition parameters
 */
@Serializable
data class DefinitionParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position,
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), TextDocumentPositionParams, PartialResultParams
