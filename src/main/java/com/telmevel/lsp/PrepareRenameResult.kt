/*
 * Serializable result pairing a text range with a placeholder string.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class PrepareRenameResult(
    val range: Range,
    val placeholder: String
)
