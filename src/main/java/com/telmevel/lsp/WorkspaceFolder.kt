package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * A workspace folder
 */
@Serializable
data class WorkspaceFolder(
    /**
     * The associated URI for this workspace folder
     */
    val uri: String,

    /**
     * The name of the workspace folder. Used to refer
     * to this workspace folder in the user interface
     */
    val name: String
)
