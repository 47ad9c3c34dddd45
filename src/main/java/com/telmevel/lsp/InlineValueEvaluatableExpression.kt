package com.telmevel.lsp

/**
 * Provide inline value as text.
 */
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
