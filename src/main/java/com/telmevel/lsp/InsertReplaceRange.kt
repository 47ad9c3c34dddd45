/*
 * Serializable pair of insert and replace ranges, without InsertReplaceEdit's newText.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class InsertReplaceRange(
    val insert: Range,
    val replace: Range,
)
