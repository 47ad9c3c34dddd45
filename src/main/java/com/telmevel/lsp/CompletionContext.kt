package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Contains additional information about the context in which a completion request is triggered.
 */
@Serializable
data class CompletionContext(
    /**
     * How the completion was triggered.
     */
    val triggerKind: CompletionTriggerKind,

    /**
     * The trigger character (a single character) that has trigger code complete.
     */
    val triggerCharacter: String? = null
)
