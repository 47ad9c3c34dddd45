/*
 * Serializable value pairing a nullable result id with a flat list of unsigned integer token data.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class SemanticTokens(
    val resultId: String?,
    val data: List<UInt>
)
