package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Both flags default to null, leaving each capability unstated.
 */
@Serializable
public data class DefinitionCapabilities(
    override var dynamicRegistration: Boolean? = null,
    /**
     * The client supports additional metadata in the form of definition links.
     */
    var linkSupport: Boolean? = null,
) : DynamicRegistrationCapabilities
