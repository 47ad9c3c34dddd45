package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * A partial result for a document diagnostic report.
 */
@Serializable
public data class DocumentDiagnosticReportPartialResult(
    /**
     * A map from a URI of a related document to a DocumentDiagnosticReport
     */
    public val relatedDocuments: Map<String, OneOf<FullDocumentDiagnosticReport, UnchangedDocumentDiagnosticReport>>,
)
