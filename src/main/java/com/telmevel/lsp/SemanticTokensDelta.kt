/*
 * Serializable value pairing a nullable result id with a list of SemanticTokensEdit entries.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class SemanticTokensDelta(
    val resultId: String?,
    val edits: List<SemanticTokensEdit>
)
