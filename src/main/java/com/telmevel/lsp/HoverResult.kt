package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * The result of a hover request (Hover.kt holds the worktree-level hover call).
 */
@Serializable
data class Hover(
    /** The hover's content: markup, or one or more (deprecated) marked strings. */
    val contents: OneOf<MarkupContent, OneOf<MarkedString, List<MarkedString>>>,

    /** An optional range inside a text document that is used to visualize the hover. */
    val range: Range? = null,
)
