/*
 * Wraps one text replacement over a range into a single-element operation list.
 */
package com.telmevel.editor.compose.text

fun buildSingleEditOperation(text: String?, range: Range): List<SingleEditOperation> {
    return listOf(SingleEditOperation(range, text))
}
