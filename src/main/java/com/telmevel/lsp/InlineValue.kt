/*
 * Declares inline values as a three-way union and gives each variant a nullable accessor, so
 * callers test the kind with a null check rather than a cast.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOfThree
import com.telmevel.lsp.types.isFirst
import com.telmevel.lsp.types.isSecond
import com.telmevel.lsp.types.isThird

/**
 * Inline value information, given as text, a variable lookup or an evaluatable expression.
 */
typealias InlineValue = OneOfThree<InlineValueText, InlineValueVariableLookup, InlineValueEvaluatableExpression>

/**
 * The cast runs only after isFirst succeeds, so any other variant yields null.
 */
val InlineValue.text: InlineValueText?
    get() = if (isFirst()) (this as OneOfThree.First<InlineValueText>).value else null

val InlineValue.variableLookup: InlineValueVariableLookup?
    get() = if (isSecond()) (this as OneOfThree.Second<InlineValueVariableLookup>).value else null

/**
 * Returns null for text and variable lookups.
 */
val InlineValue.evaluatableExpression: InlineValueEvaluatableExpression?
    get() = if (isThird()) (this as OneOfThree.Third<InlineValueEvaluatableExpression>).value else null
