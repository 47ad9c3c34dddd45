/*
 * Serializable link to a target document's range and selection range, with an optional origin
 * range.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class LocationLink(
    var originSelectionRange: Range?,
    val targetUri: String,
    val targetRange: Range,
    val targetSelectionRange: Range
) {
    /**
     * Leaves originSelectionRange null; since it is a var, it can be assigned later.
     */
    constructor(
        targetUri: String,
        targetRange: Range,
        targetSelectionRange: Range
    ) : this(null, targetUri, targetRange, targetSelectionRange)
}
