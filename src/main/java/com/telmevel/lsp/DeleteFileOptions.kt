package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Both flags are optional; null leaves each choice to the receiver.
 */
@Serializable
data class DeleteFileOptions(
    /**
     * Delete the content recursively if a folder is denoted.
     */
    val recursive: Boolean? = null,

    /**
     * Ignore the operation if the file doesn't exist.
     */
    val ignoreIfNotExists: Boolean? = null,
)
