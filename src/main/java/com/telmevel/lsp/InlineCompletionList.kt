package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Represents a collection of [InlineCompletionItem] to be presented
 * in the editor.
 */
@Serializable
data class InlineCompletionList(
    /**
     * The inline completion items
     */
    val items: List<InlineCompletionItem>
)
