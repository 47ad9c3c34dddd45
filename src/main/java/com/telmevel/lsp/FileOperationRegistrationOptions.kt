package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The options to register for file operations.
 */
@Serializable
data class FileOperationRegistrationOptions(
    /**
     * The actual filters.
     */
    val filters: List<FileOperationFilter>
)
