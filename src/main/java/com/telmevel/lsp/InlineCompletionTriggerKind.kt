package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Describes how an inline completion provider was triggered.
 */
@JvmInline
@Serializable
value class InlineCompletionTriggerKind(val value: Int) {
    /**
     * Serialized as the bare Int, so values besides 1 and 2 still decode and construct.
     */
    companion object {
        /**
         * Completion was triggered explicitly by a user gesture.
         */
        val Invoked = InlineCompletionTriggerKind(1)

        /**
         * Completion was triggered automatically while editing.
         */
        val Automatic = InlineCompletionTriggerKind(2)
    }
}
