package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Completion item tags are extra annotations that tweak the rendering of a completion
 * item.
 */
@JvmInline
@Serializable
value class CompletionItemTag(private val value: Int) {
    /**
     * Encoded as a bare Int; decoding accepts any number, not only Deprecated's 1.
     */
    companion object {
        /**
         * Render a completion as obsolete, usually using a strike-out.
         */
        val Deprecated = CompletionItemTag(1)
    }
}
