/*
 * Serializable workspace diagnostic capability whose nullable refreshSupport defaults to null when
 * not given.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class DiagnosticWorkspaceClientCapabilities(
    var refreshSupport: Boolean? = null,
)
