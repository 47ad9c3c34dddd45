/*
 * Serializable parameters pairing a workspace edit with an optional label and metadata, which
 * defaults to null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class ApplyWorkspaceEditParams(
    val label: String?,
    val edit: WorkspaceEdit,
    var metadata: WorkspaceEditMetadata? = null
)
