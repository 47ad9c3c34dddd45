package com.telmevel.lsp

import kotlinx.serialization.json.JsonPrimitive

/**
 * Value-object describing what options formatting should use. Besides the named options it may
 * hold further ones, each a boolean, integer or string, under [properties].
 */
class FormattingOptions(
    /** Size of a tab in spaces. */
    var tabSize: UInt,
    /** Prefer spaces over tabs. */
    var insertSpaces: Boolean,
) {
    /** Trim trailing whitespace on a line. */
    var trimTrailingWhitespace: Boolean? = null

    /** Insert a newline character at the end of the file if one does not exist. */
    var insertFinalNewline: Boolean? = null

    /** Trim all newlines after the final newline at the end of the file. */
    var trimFinalNewlines: Boolean? = null

    /** Further properties, written beside the named ones. */
    val properties: MutableMap<String, JsonPrimitive> = mutableMapOf()
}

/**
 * tabSize goes through toUInt unchecked, so -1 becomes 4294967295.
 */
inline fun FormattingOptions(
    tabSize: Int,
    insertSpaces: Boolean,
    block: FormattingOptions.() -> Unit = {}
) = FormattingOptions(tabSize.toUInt(), insertSpaces).apply(block)
