package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The parameter of a call hierarchy prepare request.
 */
@Serializable
data class CallHierarchyPrepareParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position,
) : WorkDoneProgressParams(), TextDocumentPositionParams
