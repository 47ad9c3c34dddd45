/*
 * Restricts uniqueness levels to the five companion constants through the private constructor; as
 * a serializable value class, each level is written as its bare string.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class UniquenessLevel private constructor(private val value: String) {
    override fun toString(): String = value

    companion object {
        val Document = UniquenessLevel("document")
        val Project = UniquenessLevel("project")
        val Group = UniquenessLevel("group")
        val Scheme = UniquenessLevel("scheme")
        val Global = UniquenessLevel("global")
    }
}
