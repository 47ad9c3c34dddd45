package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * Code lens request parameters; a null partialResultToken requests no streamed partial results.
 */
@Serializable
public data class CodeLensParams(
    /**
     * The document to request code lens for.
     */
    val textDocument: TextDocumentIdentifier,
    override var partialResultToken: OneOf<Int, String>? = null,
) : WorkDoneProgressParams(), PartialResultParams
