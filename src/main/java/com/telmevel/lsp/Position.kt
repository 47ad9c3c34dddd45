/*
 * A serializable text position holding an unsigned line and an unsigned character value.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class Position(
    val line: UInt,
    val character: UInt
)
