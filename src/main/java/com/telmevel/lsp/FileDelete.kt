package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Represents information on a file/folder delete.
 */
@Serializable
public data class FileDelete(
    /**
     * A file:// URI for the location of the file/folder being deleted.
     */
    val uri: String
)
