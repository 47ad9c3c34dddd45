package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The workspace folder change event
 */
@Serializable
data class WorkspaceFoldersChangeEvent(
    /**
     * The array of added workspace folders
     */
    val added: List<WorkspaceFolder>,

    /**
     * The array of the removed workspace folders
     */
    val removed: List<WorkspaceFolder>
)
