/*
 * Wraps an integer code action tag, serialized as a bare number; the private constructor limits
 * instances to companion constants.
 */
package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class CodeActionTag private constructor(private val value: Int) {
    companion object {
        val LLMGenerated = CodeActionTag(1)
    }
}
