package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Both optional fields default to null, so a context may carry diagnostics alone.
 */
@Serializable
data class CodeActionContext(
    /**
     * An array of diagnostics known on the client side.
     */
    val diagnostics: List<Diagnostic>,

    /**
     * Requested kind of actions to return.
     */
    var only: List<CodeActionKind>? = null,

    /**
     * The reason why code actions were requested.
     */
    var triggerKind: CodeActionTriggerKind? = null
)
