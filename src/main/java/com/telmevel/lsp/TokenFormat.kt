/*
 * Wraps a string as a serializable inline value; the private constructor leaves Relative as the
 * only instance.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Defines token format.
 */
@Serializable
@JvmInline
value class TokenFormat private constructor(private val value: String) {

    /**
     * Returns the wrapped string unchanged.
     */
    override fun toString(): String = value

    companion object {
        val Relative = TokenFormat("relative")
    }
}
