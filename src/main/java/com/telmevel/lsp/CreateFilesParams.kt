package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The parameters describing files that are created.
 */
@Serializable
data class CreateFilesParams(val files: List<FileCreate>)
