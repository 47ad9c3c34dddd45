package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * How a completion was triggered
 */
@JvmInline
@Serializable
value class CompletionTriggerKind private constructor(
    val value: Int,
) {
    /**
     * The private constructor limits code outside this class to these constants; being an inline
     * class, each is serialized as its bare Int, 1 to 3.
     */
    companion object {
        /**
         * Completion was triggered by typing an identifier (24x7 code
         * complete), manual invocation (e.g Ctrl+Space) or via API.
         */
        val Invoked: CompletionTriggerKind = CompletionTriggerKind(1)

        /**
         * Completion was triggered by a trigger character specified by
         * the `triggerCharacters` properties of the
         * `CompletionRegistrationOptions`.
         */
        val TriggerCharacter: CompletionTriggerKind = CompletionTriggerKind(2)

        /**
         * Completion was re-triggered as current completion list is incomplete
         */
        val TriggerForIncompleteCompletions: CompletionTriggerKind = CompletionTriggerKind(3)
    }
}
