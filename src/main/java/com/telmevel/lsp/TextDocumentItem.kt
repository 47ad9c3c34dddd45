/*
 * Serializable record carrying a document's uri, language id, version and full text.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class TextDocumentItem(
    val uri: String,
    val languageId: String,
    val version: Int,
    val text: String,
)
