package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding with default Json settings expects both keys, even when
 * their values are null.
 */
@Serializable
data class CompletionItemLabelDetails(
    /**
     * An optional string which is rendered less prominently directly after
     * {@link CompletionItem.label label}, without any spacing. Should be
     * used for function signatures or type annotations.
     */
    val detail: String?,

    /**
     * An optional string which is rendered less prominently after
     * {@link CompletionItem.detail}. Should be used for fully qualified
     * names or file path.
     */
    val description: String?
)
