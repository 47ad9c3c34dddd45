package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Options for a file rename; null leaves a flag unset, not false.
 */
@Serializable
data class RenameFileOptions(
    /** Whether to overwrite existing files */
    var overwrite: Boolean? = null,
    /** Whether to ignore if file already exists */
    var ignoreIfExists: Boolean? = null
)
