/*
 * Carries one partial batch of semantic token data as unsigned integers.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlin.UInt

/**
 * Lets kotlinx.serialization encode and decode the token list.
 */
@Serializable
data class SemanticTokensPartialResult(
    val data: List<UInt>
)
