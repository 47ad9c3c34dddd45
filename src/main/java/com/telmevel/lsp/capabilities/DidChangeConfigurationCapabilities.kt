/*
 * Serializable capability whose only field, a nullable dynamicRegistration, implements
 * DynamicRegistrationCapabilities' property.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class DidChangeConfigurationCapabilities(
    override var dynamicRegistration: Boolean? = null,
) : DynamicRegistrationCapabilities
