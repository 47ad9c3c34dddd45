package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Matching options for the file operation pattern.
 */
@Serializable
data class FileOperationPatternOptions(
    /**
     * The pattern should be matched ignoring casing.
     */
    var ignoreCase: Boolean? = null
)
