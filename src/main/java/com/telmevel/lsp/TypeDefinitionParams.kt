package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * Parameters for a type definition request.
 */
@Serializable
public data class TypeDefinitionParams(
    override val textDocument: TextDocumentIdentifier,

    override val position: Position,

    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), TextDocumentPositionParams, PartialResultParams
