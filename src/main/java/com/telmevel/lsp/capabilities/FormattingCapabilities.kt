/*
 * Holds a serializable formatting capability whose single field is the nullable
 * dynamicRegistration flag required by DynamicRegistrationCapabilities.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class FormattingCapabilities(
    override var dynamicRegistration: Boolean? = null
) : DynamicRegistrationCapabilities
