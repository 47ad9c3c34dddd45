package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Client capabilities specific to inline completions and suggestions.
 */
@Serializable
data class InlineCompletionClientCapabilities(
    override var dynamicRegistration: Boolean? = null
) : DynamicRegistrationCapabilities
