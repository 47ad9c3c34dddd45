/*
 * Serializable context pairing the trigger kind with selected completion info, which may be null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class InlineCompletionContext(
    val triggerKind: InlineCompletionTriggerKind,
    val selectedCompletionInfo: SelectedCompletionInfo?
)
