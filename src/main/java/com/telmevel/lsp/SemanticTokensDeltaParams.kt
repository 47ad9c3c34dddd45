/*
 * Serializable parameters asking for semantic token edits against the earlier result named by
 * previousResultId; partialResultToken may be an Int or String, or null.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class SemanticTokensDeltaParams(
    val textDocument: TextDocumentIdentifier,
    val previousResultId: String,
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), PartialResultParams
