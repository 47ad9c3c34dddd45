package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Symbol tags are extra annotations that tweak the rendering of a symbol.
 */
@JvmInline
@Serializable
value class SymbolTag(val value: Int) {
    companion object {
        /** Render a symbol as obsolete, usually using a strike-out. */
        val Deprecated: SymbolTag = SymbolTag(1)
    }
}
