package com.telmevel.lsp.capabilities

import com.telmevel.lsp.FoldingRangeKind
import kotlinx.serialization.Serializable

/**
 * A null valueSet means the client lists no supported folding kinds.
 */
@Serializable
data class FoldingRangeKindClientCapabilities(
    /**
     * The folding range kind values the client supports.
     */
    var valueSet: List<FoldingRangeKind>? = null,
)
