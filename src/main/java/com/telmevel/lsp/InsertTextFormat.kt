package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Defines whether the insert text in a completion item should be interpreted as
 * plain text or a snippet.
 */
@Serializable
@JvmInline
value class InsertTextFormat(val value: Int) {
    /**
     * Serialized as the bare integer. Any Int is accepted, so codes other than 1 and 2 still
     * decode and survive a round trip unchanged.
     */
    companion object {
        /**
         * The primary text to be inserted is treated as a plain string.
         */
        val PlainText: InsertTextFormat = InsertTextFormat(1)

        /**
         * The primary text to be inserted is treated as a snippet.
         *
         * A snippet can define tab stops and placeholders with `$1, $2`
         * and `${3:foo}`. `$0` defines the final tab stop, it defaults to
         * the end of the snippet. Placeholders with equal identifiers are linked,
         * that is typing in one will update others too.
         */
        val Snippet: InsertTextFormat = InsertTextFormat(2)
    }
}
