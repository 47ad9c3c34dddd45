/*
 * Serializable data class holding one required list of strings.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * With no default on properties, decoding fails when that field is missing.
 */
@Serializable
data class CompletionItemResolveSupportClientCapabilities(
    val properties: List<String>
)
