/*
 * Holds a document identifier and a position, plus an optional partial-result token that is either
 * an Int or a String and is null by default.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class DeclarationParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position,
    override var partialResultToken: OneOf<Int, String>? = null
): WorkDoneProgressParams(), TextDocumentPositionParams, PartialResultParams
