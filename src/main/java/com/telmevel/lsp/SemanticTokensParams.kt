package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * Asks for a whole document's tokens; a null token means no partial results are streamed.
 */
@Serializable
data class SemanticTokensParams(
    val textDocument: TextDocumentIdentifier,
    /** An optional token that a server may use to report partial results. */
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), PartialResultParams
