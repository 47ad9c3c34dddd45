/*
 * Serializable request parameters naming a document and range, with an optional partial-result
 * token that is either an Int or a String.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class InlayHintParams(
    val textDocument: TextDocumentIdentifier,
    val range: Range,
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), PartialResultParams
