package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import com.telmevel.lsp.types.OneOfSerializer
import kotlinx.serialization.Serializable

/**
 * The parameters of a [WorkspaceSymbolRequest].
 *
 * @param query A query string to filter symbols by.
 * Clients may send an empty string here to request all symbols.
 * The sever should honor that, but could also chose to return an empty array if it prefers.
 */
@Serializable
data class WorkspaceSymbolParams(
    val query: String,
    @Serializable(with = OneOfSerializer::class)
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), PartialResultParams
