package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * A diagnostic report with a full set of problems.
 */
@Serializable
public data class RelatedFullDocumentDiagnosticReport(
    /**
     * The actual items.
     */
    override val items: List<Diagnostic>,

    /**
     * An optional result id. If provided it will
     * be sent on the next diagnostic request for the
     * same document.
     */
    override var resultId: String?,

    /**
     * Diagnostics of related documents. This information is useful
     * in programming languages where code in a file A can generate
     * diagnostics in a file B which A depends on. An example of
     * such a language is C/C++ where marco definitions in a file
     * a.cpp and result in errors in a header file b.hpp.
     */
    public var relatedDocuments: Map<String, OneOf<FullDocumentDiagnosticReport, UnchangedDocumentDiagnosticReport>>?,
) : FullDocumentDiagnosticReport
