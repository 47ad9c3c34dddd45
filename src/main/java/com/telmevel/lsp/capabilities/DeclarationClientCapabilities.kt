package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Client Capabilities for a [DeclarationRequest].
 */
@Serializable
data class DeclarationClientCapabilities(

    /**
     * Whether declaration supports dynamic registration. If this is set to `true`
     * the client supports the new `DeclarationRegistrationOptions` return value
     * for the corresponding server capability as well.
     */
    override var dynamicRegistration: Boolean? = null,

    /**
     * The client supports additional metadata in the form of declaration links.
     */
    var linkSupport: Boolean? = null,
) : DynamicRegistrationCapabilities
