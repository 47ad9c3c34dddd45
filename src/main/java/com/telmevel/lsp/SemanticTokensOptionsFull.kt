/*
 * Serializable object form of the full setting, carrying an optional delta flag.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class SemanticTokensOptionsFull(
    var delta: Boolean? = null
)
