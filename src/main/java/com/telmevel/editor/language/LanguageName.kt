/*
 * Inline wrapper for a language name that reads as a CharSequence and derives an lspId form.
 */
package com.telmevel.editor.language

import java.util.Locale
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class LanguageName(
    val value: String
) : CharSequence by value {
    fun lspId(): String {
        // Locale.ROOT keeps lowercasing the same under any default locale, e.g. "Kotlin" becomes
        // "kotlin".
        return if (value == "Plain Text") "plaintext" else value.lowercase(Locale.ROOT)
    }

    override fun toString(): String {
        return value
    }
}
