package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Unset fields stay null and, matching their defaults, are omitted when encoded.
 */
@Serializable
data class ImplementationClientCapabilities(
    override var dynamicRegistration: Boolean? = null,

    /**
     * The client supports additional metadata in the form of definition links.
     */
    var linkSupport: Boolean? = null
) : DynamicRegistrationCapabilities
