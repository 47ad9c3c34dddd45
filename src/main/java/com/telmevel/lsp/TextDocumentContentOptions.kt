package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Decoding fails when schemes is absent, because the field has no default.
 */
@Serializable
public data class TextDocumentContentOptions(
    /**
     * The schemes for which the server provides content.
     */
    val schemes: List<String>
)
