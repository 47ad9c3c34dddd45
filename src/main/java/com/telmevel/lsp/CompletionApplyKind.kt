package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Holds one apply kind per completion item field; either may be null.
 */
@Serializable
data class CompletionApplyKind(
    /**
     * How `commitCharacters` are applied.
     */
    val commitCharacters: ApplyKind?,

    /**
     * How the `data` field is applied.
     */
    val data: ApplyKind?
)
