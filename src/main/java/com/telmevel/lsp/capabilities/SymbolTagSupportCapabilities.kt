package com.telmevel.lsp.capabilities

import com.telmevel.lsp.SymbolTag
import kotlinx.serialization.Serializable

/**
 * Specific capabilities for the `SymbolTag`.
 */
@Serializable
data class SymbolTagSupportCapabilities(
    /**
     * The tags supported by the client.
     */
    val valueSet: List<SymbolTag>
)
