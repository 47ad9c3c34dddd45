/*
 * Serializable request parameters: a document, a color and a range, with an optional
 * partial-result token that is either an Int or a String.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class ColorPresentationParams(
    val textDocument: TextDocumentIdentifier,
    val color: Color,
    val range: Range,
    override var partialResultToken: OneOf<Int, String>? = null,
) : WorkDoneProgressParams(), PartialResultParams
