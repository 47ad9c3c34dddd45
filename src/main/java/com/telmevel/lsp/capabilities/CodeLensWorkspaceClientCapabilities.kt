/*
 * Serializable workspace code lens setting whose refreshSupport defaults to null when absent from
 * input.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class CodeLensWorkspaceClientCapabilities(
    var refreshSupport: Boolean? = null,
)
