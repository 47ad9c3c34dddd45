package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Inlay hint client capabilities.
 */
@Serializable
data class InlayHintClientCapabilities(
    override var dynamicRegistration: Boolean? = null,

    /**
     * Indicates which properties a client can resolve lazily on an inlay hint.
     */
    var resolveSupport: ResolveSupportCapabilities? = null
) : DynamicRegistrationCapabilities
