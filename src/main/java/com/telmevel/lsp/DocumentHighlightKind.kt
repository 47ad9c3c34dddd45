package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * A document highlight kind.
 */
@Serializable
@JvmInline
value class DocumentHighlightKind private constructor(private val value: Int) {
    /**
     * The constructor is private, so only these three kinds can exist; each one serializes as its
     * plain integer code.
     */
    companion object {
        /**
         * A textual occurrence.
         */
        val Text = DocumentHighlightKind(1)

        /**
         * Read-access of a symbol, like reading a variable.
         */
        val Read = DocumentHighlightKind(2)

        /**
         * Write-access of a symbol, like writing to a variable.
         */
        val Write = DocumentHighlightKind(3)
    }
}
