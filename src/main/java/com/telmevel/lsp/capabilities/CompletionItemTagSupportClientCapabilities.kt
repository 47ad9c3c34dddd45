package com.telmevel.lsp.capabilities

import com.telmevel.lsp.CompletionItemTag
import kotlinx.serialization.Serializable

/**
 * Unlike the kind capabilities, valueSet has no default and must always be given.
 */
@Serializable
data class CompletionItemTagSupportClientCapabilities(
    /**
     * The tags supported by the client.
     */
    val valueSet: List<CompletionItemTag>
)
