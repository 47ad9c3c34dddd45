/*
 * Wraps a folding-range kind as an inline value class serialized as its bare string; three kinds
 * are predefined.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
public value class FoldingRangeKind(
    private val value: String
) {
    override fun toString(): String = value

    public companion object {
        public val Comment: FoldingRangeKind = FoldingRangeKind("comment")
        public val Imports: FoldingRangeKind = FoldingRangeKind("imports")
        public val Region: FoldingRangeKind = FoldingRangeKind("region")
    }
}
