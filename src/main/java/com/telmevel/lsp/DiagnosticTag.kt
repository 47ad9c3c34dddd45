package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The diagnostic tags, serialized as the bare Int code.
 */
@JvmInline
@Serializable
value class DiagnosticTag(val value: Int) {
    companion object {
        /** Unused or unnecessary code. */
        val Unnecessary: DiagnosticTag = DiagnosticTag(1)

        /** Deprecated or obsolete code. */
        val Deprecated: DiagnosticTag = DiagnosticTag(2)
    }
}
