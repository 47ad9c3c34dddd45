package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * A diagnostic report indicating that the last returned
 * report is still accurate.
 */
@Serializable
public data class RelatedUnchangedDocumentDiagnosticReport(
    /**
     * A result id which will be sent on the next
     * diagnostic request for the same document.
     */
    override val resultId: String,

    /**
     * Diagnostics of related documents. This information is useful
     * in programming languages where code in a file A can generate
     * diagnostics in a file B which A depends on. An example of
     * such a language is C/C++ where marco definitions in a file
     * a.cpp and result in errors in a header file b.hpp.
     */
    public var relatedDocuments: Map<String, OneOf<FullDocumentDiagnosticReport, UnchangedDocumentDiagnosticReport>>?,
) : UnchangedDocumentDiagnosticReport
