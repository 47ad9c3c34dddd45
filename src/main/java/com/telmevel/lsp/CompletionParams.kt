/*
 * Holds the serializable arguments of a completion request: the document, a cursor position, an
 * optional trigger context and an optional Int-or-String partial-result token.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class CompletionParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position,
    var context: CompletionContext? = null,
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), TextDocumentPositionParams, PartialResultParams
