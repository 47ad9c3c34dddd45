package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Nullable fields have no defaults, so callers must pass each one, and kotlinx.serialization
 * rejects a missing key unless the Json settings allow it.
 */
@Deprecated("Use DocumentSymbol or WorkspaceSymbol instead")
@Serializable
data class SymbolInformation(
    /** The name of this symbol. */
    val name: String,
    /** The kind of this symbol. */
    val kind: SymbolKind,
    /** Tags for this symbol. */
    val tags: List<SymbolTag>?,
    /**
     * Indicates if this symbol is deprecated.
     *
     * @deprecated Use tags instead
     */
    @Deprecated("Use tags instead", replaceWith = ReplaceWith("tags"))
    val deprecated: Boolean?,
    /** The location of this symbol. */
    val location: Location,
    /** The name of the symbol containing this symbol. */
    val containerName: String?
)
