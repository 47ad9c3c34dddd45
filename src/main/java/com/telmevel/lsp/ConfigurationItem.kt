package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Both fields may be null, so consumers must handle missing scope or section.
 */
@Serializable
data class ConfigurationItem(
    /**
     * The scope to get the configuration section for.
     */
    val scopeUri: String?,
    /**
     * The configuration section requested, e.g. 'python.formatting'.
     */
    val section: String?
)
