/*
 * Serializable holder for the execute-command capability's optional dynamic-registration flag,
 * which defaults to null.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class ExecuteCommandCapabilities(
    /**
     * Execute command supports dynamic registration.
     */
    override var dynamicRegistration: Boolean? = null
) : DynamicRegistrationCapabilities
