/*
 * Pairs a text document identifier with an optional Int-or-String partial-result token, null by
 * default, for serialization.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class DocumentSymbolParams(
    val textDocument: TextDocumentIdentifier,
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), PartialResultParams
