/*
 * Serializable pairing of a Range with its String text.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class InlineValueText(
    val range: Range,
    val text: String
)
