/*
 * Limits trace settings to three predefined string values, which serialize as plain strings
 * because the class is an inline value.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class TraceValue private constructor(private val value: String) {

    override fun toString(): String = value

    companion object {
        val Off = TraceValue("off")
        val Messages = TraceValue("messages")
        val Verbose = TraceValue("verbose")
    }
}
