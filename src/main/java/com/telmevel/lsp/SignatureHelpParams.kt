package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Parameters of a signature help request.
 *
 * @property context The signature help context.
 */
@Serializable
data class SignatureHelpParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position,
    var context: SignatureHelpContext? = null
) : WorkDoneProgressParams(), TextDocumentPositionParams
