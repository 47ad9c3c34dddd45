package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Represents information on a file/folder rename.
 */
@Serializable
data class FileRename(
    /**
     * A file:// URI for the original location of the file/folder being renamed.
     */
    val oldUri: String,

    /**
     * A file:// URI for the new location of the file/folder being renamed.
     */
    val newUri: String
)
