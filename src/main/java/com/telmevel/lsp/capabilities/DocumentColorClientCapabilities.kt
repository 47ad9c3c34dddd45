package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Document color client capabilities
 *
 * @property dynamicRegistration Whether the document color supports dynamic registration.
 */
@Serializable
data class DocumentColorClientCapabilities(
    override val dynamicRegistration: Boolean? = null
) : DynamicRegistrationCapabilities
