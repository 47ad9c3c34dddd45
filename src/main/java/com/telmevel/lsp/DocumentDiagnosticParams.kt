package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf

import kotlinx.serialization.Serializable

/**
 * The identifier has no default, so callers must pass it explicitly, even when null.
 */
@Serializable
data class DocumentDiagnosticParams(
    val textDocument: TextDocumentIdentifier,
    /**
     * The additional identifier provided during registration.
     */
    val identifier: String?,
    /**
     * The result id of a previous response if provided.
     */
    var previousResultId: String? = null,
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), PartialResultParams
