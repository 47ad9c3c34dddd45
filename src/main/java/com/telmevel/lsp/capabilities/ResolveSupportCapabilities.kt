/*
 * Serializable data holder with one field: a list of property-name strings.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class ResolveSupportCapabilities(
    val properties: List<String>,
)
