package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The diagnostic's severity, serialized as the bare Int code.
 */
@JvmInline
@Serializable
value class DiagnosticSeverity(val value: Int) {
    companion object {
        /** Reports an error. */
        val Error: DiagnosticSeverity = DiagnosticSeverity(1)

        /** Reports a warning. */
        val Warning: DiagnosticSeverity = DiagnosticSeverity(2)

        /** Reports an information. */
        val Information: DiagnosticSeverity = DiagnosticSeverity(3)

        /** Reports a hint. */
        val Hint: DiagnosticSeverity = DiagnosticSeverity(4)
    }
}
