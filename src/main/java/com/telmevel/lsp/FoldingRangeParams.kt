/*
 * Folding-range request parameters: the target document and an optional partial-result token,
 * either integer or string, defaulting to null.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
public data class FoldingRangeParams(
    /**
     * The text document.
     */
    public val textDocument: TextDocumentIdentifier,
    override var partialResultToken: OneOf<Int, String>? = null,
) : WorkDoneProgressParams(), PartialResultParams
