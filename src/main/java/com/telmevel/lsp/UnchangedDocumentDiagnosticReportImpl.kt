/*
 * Stores only the result id; kind comes from the interface's default, Unchanged.
 */
package com.telmevel.lsp

internal class UnchangedDocumentDiagnosticReportImpl(override val resultId: String) : UnchangedDocumentDiagnosticReport
