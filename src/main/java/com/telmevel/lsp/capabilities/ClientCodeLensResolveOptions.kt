/*
 * Carries one required list of property strings; decoding fails if it is missing.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class ClientCodeLensResolveOptions(val properties: List<String>)
