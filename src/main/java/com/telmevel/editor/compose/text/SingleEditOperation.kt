package com.telmevel.editor.compose.text

/**
 * Replaces the text in [range] with [text]; a null text only deletes.
 */
data class SingleEditOperation(
    val range: Range,
    val text: String?,
)
