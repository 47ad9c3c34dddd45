package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The parameters sent in notifications/requests for file renames
 */
@Serializable
data class RenameFilesParams(
    /**
     * An array of all files/folders renamed in this operation. When a folder
     * is renamed, only the folder will be included, and not its children
     */
    val files: List<FileRename>
)
