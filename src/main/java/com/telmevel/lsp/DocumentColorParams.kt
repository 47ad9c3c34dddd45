package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * Parameters for a document color request.
 */
@Serializable
data class DocumentColorParams(
    val textDocument: TextDocumentIdentifier,
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), PartialResultParams
