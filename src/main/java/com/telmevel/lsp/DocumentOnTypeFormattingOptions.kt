package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Null moreTriggerCharacter means only firstTriggerCharacter triggers formatting.
 */
@Serializable
data class DocumentOnTypeFormattingOptions(
    /**
     * A character on which formatting should be triggered, like `{`.
     */
    val firstTriggerCharacter: String,

    /**
     * More trigger characters.
     */
    var moreTriggerCharacter: List<String>? = null
)
