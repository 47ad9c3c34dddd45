/*
 * Serializable optional flag for additional properties support on message action items.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class MessageActionItemCapabilities(
    var additionalPropertiesSupport: Boolean? = null
)
