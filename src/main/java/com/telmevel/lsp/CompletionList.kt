/*
 * Serializable completion result holding the items, an incompleteness flag, and nullable list-wide
 * defaults and apply kind.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class CompletionList(
    val isIncomplete: Boolean,
    val itemDefaults: CompletionItemDefaults?,
    val applyKind: CompletionApplyKind?,
    val items: List<CompletionItem>
)
