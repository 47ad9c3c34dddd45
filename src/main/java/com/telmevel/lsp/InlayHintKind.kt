package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The kind of an inlay hint.
 * Known values: Type (1), Parameter (2)
 */
@JvmInline
@Serializable
value class InlayHintKind(val value: Int) {
    /**
     * Any Int deserializes, so kinds other than these two constants are kept rather than rejected.
     */
    companion object {
        /**
         * An inlay hint that is for a type annotation.
         */
        val Type = InlayHintKind(1)

        /**
         * An inlay hint that is for a parameter.
         */
        val Parameter = InlayHintKind(2)
    }
}
