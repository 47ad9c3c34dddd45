package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Client capabilities specific to inline values.
 */
@Serializable
data class InlineValueClientCapabilities(
    override var dynamicRegistration: Boolean? = null
) : DynamicRegistrationCapabilities
