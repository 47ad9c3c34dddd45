package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * A full document diagnostic report for a workspace diagnostic result.
 */
@Serializable
data class WorkspaceFullDocumentDiagnosticReport(
    /**
     * The diagnostic items.
     */
    override val items: List<Diagnostic>,

    /**
     * The URI for which diagnostic information is reported.
     */
    val uri: String,

    /**
     * The version number for which the diagnostics are reported.
     * If the document is not marked as open `null` can be provided.
     */
    val version: Int?,

    /**
     * An optional result id.
     */
    override var resultId: String?,
) : FullDocumentDiagnosticReport
