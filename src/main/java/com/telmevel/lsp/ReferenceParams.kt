/*
 * Holds a reference request's document, position and context, plus an optional integer-or-string
 * partial-result token.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * The token is a mutable var defaulting to null.
 */
@Serializable
data class ReferenceParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position,
    val context: ReferenceContext,
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), TextDocumentPositionParams, PartialResultParams
