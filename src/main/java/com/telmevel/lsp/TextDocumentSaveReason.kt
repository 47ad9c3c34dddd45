package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Represents reasons why a text document is saved.
 */
@JvmInline
@Serializable
value class TextDocumentSaveReason private constructor(
    private val value: Int
) {
    /**
     * The private constructor makes these constants the only values built in code; each is
     * serialized as its bare Int, so Manual is written as 1.
     */
    companion object {
        /**
         * Manually triggered, e.g. by the user pressing save, by starting debugging,
         * or by an API call.
         */
        val Manual: TextDocumentSaveReason = TextDocumentSaveReason(1)

        /**
         * Automatic after a delay.
         */
        val AfterDelay: TextDocumentSaveReason = TextDocumentSaveReason(2)

        /**
         * When the editor lost focus.
         */
        val FocusOut: TextDocumentSaveReason = TextDocumentSaveReason(3)
    }
}
