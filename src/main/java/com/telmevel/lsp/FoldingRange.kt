package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Unsigned lines rule out negative positions, while the character offsets and kind stay optional.
 */
@Serializable
data class FoldingRange(
    val startLine: UInt,
    val startCharacter: UInt?,
    val endLine: UInt,
    val endCharacter: UInt?,
    val kind: FoldingRangeKind?,
    /**
     * The text that the client should show when the specified range is
     * collapsed.
     */
    val collapsedText: String?
)
