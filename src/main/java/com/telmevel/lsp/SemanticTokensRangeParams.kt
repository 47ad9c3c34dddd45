package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * The request is sent from the client to the server.
 * The server is allowed to compute the semantic tokens and return them accordingly.
 *
 * If the server's token computation takes a long time, the server can emit the resulting tokens via progress notifications.
 *
 * @property textDocument The document to fetch the semantic tokens for.
 * @property range The range the semantic tokens are requested for.
 */
@Serializable
public data class SemanticTokensRangeParams(
    val textDocument: TextDocumentIdentifier,
    val range: Range,
    override var partialResultToken: OneOf<Int, String>? = null,
) : WorkDoneProgressParams(), PartialResultParams
