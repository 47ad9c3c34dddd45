package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Options to create a file.
 */
@Serializable
data class CreateFileOptions(
    var overwrite: Boolean? = null,
    var ignoreIfExists: Boolean? = null
)
