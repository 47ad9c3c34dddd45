package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * The reason why code actions were requested.
 */
@Serializable
@JvmInline
value class CodeActionTriggerKind private constructor(private val value: Int) {
    /**
     * These integers are the Language Server Protocol's values and are sent unchanged, so
     * renumbering breaks compatibility.
     */
    companion object {
        /**
         * Code actions were explicitly requested by the user or by an extension.
         */
        val Invoked = CodeActionTriggerKind(1)

        /**
         * Code actions were requested automatically.
         *
         * This typically happens when current selection in a file changes, but can
         * also be triggered when file content changes.
         */
        val Automatic = CodeActionTriggerKind(2)
    }
}
