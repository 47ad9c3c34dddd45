/*
 * Serializable hover request arguments: a document identifier and position, implementing
 * TextDocumentPositionParams on a WorkDoneProgressParams base.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
public data class HoverParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position
) : WorkDoneProgressParams(), TextDocumentPositionParams
