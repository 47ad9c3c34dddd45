package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Defines capabilities for folding ranges
 */
@Serializable
data class FoldingRangeCapability(
  var collapsedText: Boolean? = null
)
