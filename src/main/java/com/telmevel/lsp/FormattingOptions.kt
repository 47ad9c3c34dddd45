package com.telmevel.lsp

/**
 * tabSize goes through toUInt unchecked, so -1 becomes 4294967295.
 */
inline fun FormattingOptions(
    tabSize: Int,
    insertSpaces: Boolean,
    block: FormattingOptions.() -> Unit = {}
) = FormattingOptions(tabSize.toUInt(), insertSpaces).apply(block)
