package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Client capabilities specific to the moniker request.
 */
@Serializable
data class MonikerClientCapabilities(
    override var dynamicRegistration: Boolean? = null
) : DynamicRegistrationCapabilities
