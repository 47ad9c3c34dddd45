/*
 * Serializable inline Int wrapper whose private constructor limits values to the two companion
 * constants, 1 and 2.
 */
package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class ApplyKind private constructor(private val value: Int) {

    companion object {
        val Replace = ApplyKind(1)
        val Merge = ApplyKind(2)
    }
}
