/*
 * Pairs a document uri and optional version with the resultId required by
 * UnchangedDocumentDiagnosticReport, serializable through kotlinx.serialization.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceUnchangedDocumentDiagnosticReport(
    val uri: String,
    val version: Int?,
    override var resultId: String,
) : UnchangedDocumentDiagnosticReport
