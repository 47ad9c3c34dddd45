/*
 * Holds only a URI, serializable as the range-less location alternative in WorkspaceSymbol.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
public data class WorkspaceSymbolLocation(
    public val uri: String
)
