/*
 * Wraps the markup kind string behind a private constructor, so callers outside the class use the
 * companion constants; toString returns the raw string.
 */
package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class MarkupKind private constructor(private val value: String) {
    override fun toString(): String = value

    public companion object {
        public val PlainText: MarkupKind = MarkupKind("plaintext")
        public val Markdown: MarkupKind = MarkupKind("markdown")
    }
}
