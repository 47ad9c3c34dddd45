package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * An event describing a file change.
 */
@Serializable
public data class FileEvent(
    /**
     * The file's uri.
     */
    val uri: String,

    /**
     * The change type.
     */
    val type: FileChangeType
)
