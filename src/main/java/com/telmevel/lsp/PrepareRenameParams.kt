/*
 * Serializable request parameters carrying a document identifier and position, extending work-done
 * progress parameters and implementing the position-parameters interface.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class PrepareRenameParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position,
) : WorkDoneProgressParams(), TextDocumentPositionParams
