package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Decoding fails when uri is absent, because the field has no default.
 */
@Serializable
public data class TextDocumentContentRefreshParams(
    /**
     * The uri of the text document to refresh.
     */
    val uri: String
)
