/*
 * Holds the document, position and optional partial-result token sent with an implementation
 * request.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import com.telmevel.lsp.types.OneOfSerializer
import kotlinx.serialization.Serializable

/**
 * OneOfSerializer encodes the token, which may be an Int or a String.
 */
@Serializable
data class ImplementationParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position,
    @Serializable(with = OneOfSerializer::class)
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(),
    TextDocumentPositionParams,
    PartialResultParams
