package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Represents information on a file/folder create.
 */
@Serializable
public data class FileCreate(
    /**
     * A file:// URI for the location of the file/folder being created.
     */
    val uri: String
)
