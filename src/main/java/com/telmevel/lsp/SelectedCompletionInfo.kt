package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Information about the content that's selected in the editor for a completion item.
 */
@Serializable
public data class SelectedCompletionInfo(

    /**
     * The range that will be replaced by the completion item when it's accepted.
     */
    val range: Range,

    /**
     * The text it will be replaced with when the selected completion item is accepted.
     */
    val text: String
)
