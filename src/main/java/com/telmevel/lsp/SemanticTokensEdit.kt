/*
 * Serializable edit to a token number array: remove deleteCount entries from start, then insert
 * data.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class SemanticTokensEdit(
    val start: UInt,
    val deleteCount: UInt,
    var data: List<UInt>? = null
)
