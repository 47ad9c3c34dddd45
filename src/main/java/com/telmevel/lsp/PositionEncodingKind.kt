/*
 * Wraps an encoding name string in a serializable inline value, with predefined UTF-8, UTF-16 and
 * UTF-32 constants.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Because this is a value class, kotlinx.serialization writes it as the bare string, not as a
 * nested object.
 */
@JvmInline
@Serializable
value class PositionEncodingKind(private val value: String) {
    /**
     * Returns the raw name, so UTF16 prints as utf-16.
     */
    override fun toString(): String = value

    companion object {
        val UTF8: PositionEncodingKind = PositionEncodingKind("utf-8")
        val UTF16: PositionEncodingKind = PositionEncodingKind("utf-16")
        val UTF32: PositionEncodingKind = PositionEncodingKind("utf-32")
    }
}
