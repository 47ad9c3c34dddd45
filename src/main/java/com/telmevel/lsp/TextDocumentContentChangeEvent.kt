package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * An event describing a change to a text document. If only a text is provided it is considered
 * to be the full content of the document.
 */
@Serializable
data class TextDocumentContentChangeEvent(
    /** The range of the document that changed. */
    val range: Range? = null,

    /** The optional length of the range that got replaced. */
    @Deprecated("use range instead.")
    val rangeLength: UInt? = null,

    /** The new text for the provided range, or of the whole document. */
    val text: String,
)
