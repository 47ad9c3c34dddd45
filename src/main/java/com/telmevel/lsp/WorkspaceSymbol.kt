package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A special workspace symbol that supports locations without a range.
 */
@Serializable
public data class WorkspaceSymbol(
    public val name: String,
    public val kind: SymbolKind,
    public val tags: List<SymbolTag>?,
    public val containerName: String?,
    public val location: OneOf<Location, WorkspaceSymbolLocation>,
    public val data: JsonElement?
)
