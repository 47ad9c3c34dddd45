package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * A set of predefined failure handling strategies for workspace edit execution.
 */
@Serializable
@JvmInline
value class FailureHandlingKind private constructor(private val value: String) {
    /**
     * Gives the raw string, so Undo prints as "undo".
     */
    override fun toString(): String = value

    /**
     * The constructor is private, so code can only use these four constants, though decoding can
     * still produce other strings. A serializable value class is encoded as its plain string, such
     * as "abort".
     */
    companion object {
        /**
         * Applying the workspace change is simply aborted if one of the changes
         * provided fails. All operations executed before the failing operation
         * stay executed.
         */
        val Abort = FailureHandlingKind("abort")

        /**
         * All operations are executed transactionally. That means they either all
         * succeed or no changes at all are applied to the workspace.
         */
        val Transactional = FailureHandlingKind("transactional")

        /**
         * If the workspace edit contains only textual file changes they are
         * executed transactionally. If resource changes (create, rename or delete
         * file) are part of the change, the failure handling strategy is abort.
         */
        val TextOnlyTransactional = FailureHandlingKind("textOnlyTransactional")

        /**
         * The client tries to undo the operations already executed. But there is no
         * guarantee that this is succeeding.
         */
        val Undo = FailureHandlingKind("undo")
    }
}
