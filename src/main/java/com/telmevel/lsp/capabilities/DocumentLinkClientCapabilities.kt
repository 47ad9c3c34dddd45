package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Null leaves a capability unstated rather than marking it unsupported.
 */
@Serializable
data class DocumentLinkClientCapabilities(
    override var dynamicRegistration: Boolean? = null,

    /**
     * Whether the client supports the `tooltip` property on `DocumentLink`.
     */
    var tooltipSupport: Boolean? = null
) : DynamicRegistrationCapabilities
