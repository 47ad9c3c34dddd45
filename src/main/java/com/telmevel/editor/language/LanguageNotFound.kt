/*
 * Singleton marker for a failed language lookup, printing as its message.
 */
package com.telmevel.editor.language

object LanguageNotFound {
    override fun toString(): String = "language not found"
}
