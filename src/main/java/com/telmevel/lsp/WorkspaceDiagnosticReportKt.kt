/*
 * Adds accessors to an item of a workspace diagnostic report that tell which of its two kinds it
 * holds and return its value, or null when it holds the other kind.
 */
@file:JvmName("WorkspaceDiagnosticReportKt")

package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import com.telmevel.lsp.types.isLeft
import com.telmevel.lsp.types.isRight

/**
 * Yields null unless isLeft() holds, so callers can chain with ?. instead of checking first.
 */
val OneOf<WorkspaceFullDocumentDiagnosticReport, WorkspaceUnchangedDocumentDiagnosticReport>.full get() = if (isLeft()) value else null

val OneOf<WorkspaceFullDocumentDiagnosticReport, WorkspaceUnchangedDocumentDiagnosticReport>.unchanged get() = if (isRight()) value else null

/**
 * Tests for the OneOf.Left subclass directly instead of calling isLeft().
 */
val OneOf<WorkspaceFullDocumentDiagnosticReport, WorkspaceUnchangedDocumentDiagnosticReport>.isFull get() = this is OneOf.Left

val OneOf<WorkspaceFullDocumentDiagnosticReport, WorkspaceUnchangedDocumentDiagnosticReport>.isUnchanged get() = this is OneOf.Right
