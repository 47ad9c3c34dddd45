/*
 * Serializable partial result carrying a list of semantic token edits.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class SemanticTokensDeltaPartialResult(val edits: List<SemanticTokensEdit>)
