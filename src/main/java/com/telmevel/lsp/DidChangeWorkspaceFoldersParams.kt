package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The workspace folders change notification's parameters.
 */
@Serializable
data class DidChangeWorkspaceFoldersParams(
    val event: WorkspaceFoldersChangeEvent,
)
