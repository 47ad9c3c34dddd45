/*
 * Serializable request parameters pairing a document identifier with a cursor position, inheriting
 * work-done progress fields.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable data class TypeHierarchyPrepareParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position,
) : WorkDoneProgressParams(), TextDocumentPositionParams
