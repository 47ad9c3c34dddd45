/*
 * Serializable rename request: the target document and cursor position fulfil
 * TextDocumentPositionParams, alongside the replacement name.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class RenameParams(
    override val textDocument: TextDocumentIdentifier,
    override val position: Position,
    val newName: String,
) : WorkDoneProgressParams(), TextDocumentPositionParams
