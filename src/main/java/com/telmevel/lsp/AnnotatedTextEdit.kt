/*
 * Serializable TextEdit that adds an annotation id to its range and new text.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class AnnotatedTextEdit(
    override val range: Range,
    override val newText: String,
    val annotationId: String
) : TextEdit
