package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Capabilities specific to the `textDocument/typeDefinition` request.
 */
@Serializable
data class TypeDefinitionClientCapabilities(
    /**
     * Whether the type definition supports dynamic registration.
     */
    override var dynamicRegistration: Boolean? = null,

    /**
     * The client supports additional metadata in the form of definition links.
     */
    var linkSupport: Boolean? = null
) : DynamicRegistrationCapabilities
