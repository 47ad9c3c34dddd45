package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Call hierarchy client capabilities.
 */
@Serializable
data class CallHierarchyClientCapabilities(
    /**
     * Whether implementation supports dynamic registration.
     */
    override var dynamicRegistration: Boolean? = null
) : DynamicRegistrationCapabilities
