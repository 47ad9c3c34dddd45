package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Client folding range capabilities; every property defaults to null, so a client sets only the
 * options it declares, and the mutable properties can be filled in after construction.
 */
@Serializable
data class FoldingRangeClientCapabilities(
    override var dynamicRegistration: Boolean? = null,
    /**
     * The maximum number of folding ranges that the client prefers to receive per document. The value serves as a
     * hint, servers are free to follow the limit.
     */
    var rangeLimit: UInt? = null,
    /**
     * If set, the client signals that it only supports folding complete lines. If set, client will ignore specified
     * `startCharacter` and `endCharacter` properties in a FoldingRange.
     */
    var lineFoldingOnly: Boolean? = null,
    /**
     * Specific options for the folding range kind.
     */
    var foldingRangeKind: FoldingRangeKindClientCapabilities? = null,
    /**
     * Specific options for the folding range.
     */
    var foldingRange: FoldingRangeCapability? = null
) : DynamicRegistrationCapabilities
