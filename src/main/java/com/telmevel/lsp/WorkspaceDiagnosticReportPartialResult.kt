package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * A partial result of a workspace diagnostic report.
 */
@Serializable
data class WorkspaceDiagnosticReportPartialResult(
    val items: List<OneOf<WorkspaceFullDocumentDiagnosticReport, WorkspaceUnchangedDocumentDiagnosticReport>>
)
