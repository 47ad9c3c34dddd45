package com.telmevel.lsp.capabilities

import com.telmevel.lsp.CompletionItemKind
import kotlinx.serialization.Serializable

/**
 * Serializable with valueSet null by default, so the kind list may stay unset.
 */
@Serializable
data class CompletionItemKindClientCapabilities(
    /**
     * The completion item kind values the client supports.
     */
    var valueSet: List<CompletionItemKind>? = null
)
