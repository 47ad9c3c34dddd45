package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Provide inline value as text.
 */
@Serializable
data class InlineValueEvaluatableExpression(
    /**
     * The document range for which the inline value applies.
     * The range is used to extract the evaluatable expression from the underlying document.
     */
    val range: Range,
    /**
     * If specified the expression overrides the extracted expression.
     */
    val expression: String?
)
