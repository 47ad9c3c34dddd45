/*
 * Pairs a range with a snippet; only annotationId is mutable, defaulting to null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class SnippetTextEdit(
    val range: Range,
    val snippet: StringValue,
    var annotationId: String? = null
)
