package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * A selection range represents a part of a selection hierarchy. A selection range
 * may have a parent selection range that contains it.
 */
@Serializable
public data class SelectionRange(
    /**
     * The [range][Range] of this selection range.
     */
    val range: Range,

    /**
     * The parent selection range containing this range, or null if this selection range
     * has no parent.
     */
    val parent: SelectionRange?
)
