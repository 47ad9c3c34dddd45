/*
 * Serializable glob with optional, mutable match kind and options, both defaulting to null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class FileOperationPattern(
    val glob: String,
    var matches: FileOperationPatternKind? = null,
    var options: FileOperationPatternOptions? = null
)
