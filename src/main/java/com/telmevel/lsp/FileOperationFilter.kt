/*
 * Serializable filter pairing an optional scheme string with a required pattern.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class FileOperationFilter(
    val scheme: String?,
    val pattern: FileOperationPattern
)
