package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * The document diagnostic report kinds.
 */
@Serializable
@JvmInline
public value class DocumentDiagnosticReportKind private constructor(private val value: String) {
    /**
     * Returns the raw wire value, "full" or "unchanged", instead of a wrapper description.
     */
    override fun toString(): String = value

    /**
     * The private constructor makes these two constants the only values code can create.
     */
    public companion object {
        /**
         * A diagnostic report with a full
         * set of problems.
         */
        public val Full: DocumentDiagnosticReportKind = DocumentDiagnosticReportKind("full")

        /**
         * A report indicating that the last
         * returned report is still accurate.
         */
        public val Unchanged: DocumentDiagnosticReportKind = DocumentDiagnosticReportKind("unchanged")
    }
}
