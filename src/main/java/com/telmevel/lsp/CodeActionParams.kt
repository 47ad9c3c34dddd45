package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * The partial result token may be an integer or a string, and stays null when none is given.
 */
@Serializable
data class CodeActionParams(
    /**
     * The document in which the command was invoked.
     */
    val textDocument: TextDocumentIdentifier,
    /**
     * The range for which the command was invoked.
     */
    val range: Range,
    /**
     * Context carrying additional information.
     */
    val context: CodeActionContext,
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), PartialResultParams
