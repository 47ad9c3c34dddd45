package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * text defaults to null and is mutable, so saved content can be attached after construction.
 */
@Serializable
/**
 * The parameters sent in a save text document notification.
 *
 * @property textDocument The document that was saved.
 * @property text Optional the content when saved. Depends on the includeText value when the save notification was requested.
 */
data class DidSaveTextDocumentParams(
    val textDocument: TextDocumentIdentifier,
    var text: String? = null
)
