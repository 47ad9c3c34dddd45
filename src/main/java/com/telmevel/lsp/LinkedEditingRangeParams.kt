/*
 * Serializable parameters holding a document identifier and a position, overriding both from
 * TextDocumentPositionParams and extending WorkDoneProgressParams.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class LinkedEditingRangeParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position
) : WorkDoneProgressParams(), TextDocumentPositionParams
