/*
 * Serializable result that wraps one text string as document content.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
public data class TextDocumentContentResult(public val text: String)
