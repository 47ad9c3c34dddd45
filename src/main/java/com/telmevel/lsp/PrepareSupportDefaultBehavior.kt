/*
 * An inline value class that wraps an Int, serialized as its bare value, with one predefined named
 * constant.
 */
package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class PrepareSupportDefaultBehavior(val value: Int) {
    companion object {
        val Identifier = PrepareSupportDefaultBehavior(1)
    }
}
