package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Property names become the JSON keys, so renaming one changes the wire format.
 */
@Serializable
data class InlineValueVariableLookup(
    val range: Range,
    /**
     * If specified the name of the variable to look up.
     */
    val variableName: String?,
    /**
     * How to perform the lookup.
     */
    val caseSensitiveLookup: Boolean
)
