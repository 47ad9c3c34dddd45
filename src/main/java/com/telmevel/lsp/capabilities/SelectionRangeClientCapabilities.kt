/*
 * Serializable selection-range client capability, holding only an optional dynamic registration
 * flag.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class SelectionRangeClientCapabilities(
    override val dynamicRegistration: Boolean? = null
) : DynamicRegistrationCapabilities
