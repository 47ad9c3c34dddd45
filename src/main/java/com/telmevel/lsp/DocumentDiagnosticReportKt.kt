/*
 * Builds full and unchanged diagnostic reports through factory functions that return the interface
 * types, and adds extension properties that tell which side of a related full-or-unchanged OneOf
 * holds a value and read it as nullable.
 */
@file:JvmName("DocumentDiagnosticReportKt")

package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import com.telmevel.lsp.types.isLeft
import com.telmevel.lsp.types.isRight

/**
 * A full report may omit its result id, which then stays null.
 */
public fun FullDocumentDiagnosticReport(
    items: List<Diagnostic>,
    resultId: String? = null,
): FullDocumentDiagnosticReport {
    return FullDocumentDiagnosticReportImpl(resultId, items)
}

public fun UnchangedDocumentDiagnosticReport(resultId: String): UnchangedDocumentDiagnosticReport {
    return UnchangedDocumentDiagnosticReportImpl(resultId)
}

/**
 * The Left side counts as full and the Right side as unchanged.
 */
public val OneOf<RelatedFullDocumentDiagnosticReport, RelatedUnchangedDocumentDiagnosticReport>.isFull: Boolean
    get() = this is OneOf.Left

public val OneOf<RelatedFullDocumentDiagnosticReport, RelatedUnchangedDocumentDiagnosticReport>.isUnchanged: Boolean
    get() = this is OneOf.Right

/**
 * Gives null instead of failing when the OneOf holds the other side.
 */
public val OneOf<RelatedFullDocumentDiagnosticReport, RelatedUnchangedDocumentDiagnosticReport>.full: RelatedFullDocumentDiagnosticReport?
    get() = if (isLeft()) value else null

public val OneOf<RelatedFullDocumentDiagnosticReport, RelatedUnchangedDocumentDiagnosticReport>.unchanged: RelatedUnchangedDocumentDiagnosticReport?
    get() = if (isRight()) value else null
