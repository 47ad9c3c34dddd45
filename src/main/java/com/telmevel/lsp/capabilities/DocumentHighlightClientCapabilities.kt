/*
 * Serializable holder of one optional, mutable dynamic-registration flag for document highlights.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class DocumentHighlightClientCapabilities(
    override var dynamicRegistration: Boolean? = null,
) : DynamicRegistrationCapabilities
