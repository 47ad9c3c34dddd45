/*
 * Serializable wrapper carrying the list of configuration items being requested.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class ConfigurationParams(
    val items: List<ConfigurationItem>
)
