/*
 * Serializable on-type formatting capabilities holding only the inherited dynamic registration
 * flag, null by default.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class OnTypeFormattingCapabilities(
    override var dynamicRegistration: Boolean? = null
) : DynamicRegistrationCapabilities
