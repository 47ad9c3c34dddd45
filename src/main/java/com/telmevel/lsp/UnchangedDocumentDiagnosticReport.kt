package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * A diagnostic report indicating that the last returned
 * report is still accurate.
 */
@Serializable(with = UnchangedDocumentDiagnosticReportSerializer::class)
interface UnchangedDocumentDiagnosticReport {

    /**
     * A document diagnostic report indicating
     * no changes to the last result.
     */
    val kind: DocumentDiagnosticReportKind
        get() = DocumentDiagnosticReportKind.Unchanged

    /**
     * The result id of the report.
     */
    val resultId: String
}
