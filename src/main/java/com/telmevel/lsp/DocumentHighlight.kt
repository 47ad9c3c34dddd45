package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * A document highlight is a range inside a text document which deserves
 * special attention. Usually a document highlight is visualized by changing
 * the background color of its range.
 */
@Serializable
data class DocumentHighlight(
    /**
     * The range this highlight applies to.
     */
    val range: Range,

    /**
     * The highlight kind.
     */
    val kind: DocumentHighlightKind?
)
