package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The watched files change notification's parameters.
 */
@Serializable
data class DidChangeWatchedFilesParams(
    val changes: List<FileEvent>,
)
