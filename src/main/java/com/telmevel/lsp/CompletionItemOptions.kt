package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Null is a third state, distinct from false: the server left label-details support unstated.
 */
@Serializable
data class CompletionItemOptions(
    /**
     * The server has support for completion item label
     * details (see also `CompletionItemLabelDetails`) when receiving
     * a completion item in a resolve call.
     */
    val labelDetailsSupport: Boolean?
)
