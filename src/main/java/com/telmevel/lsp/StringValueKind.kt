/*
 * Inline string wrapper for value kinds; its private constructor leaves outside code with the
 * companion's constants only.
 */
package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * The kind of string value.
 */
@JvmInline
@Serializable
value class StringValueKind private constructor(private val kind: String) {
    /**
     * Returns the raw wrapped string, so Snippet prints as snippet.
     */
    override fun toString(): String = kind

    companion object {
        val Snippet = StringValueKind("snippet")
    }
}
