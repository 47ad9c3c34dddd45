package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Describe options to be used when registering for file system change events.
 */
@Serializable
data class DidChangeWatchedFilesRegistrationOptions(
    val watchers: List<FileSystemWatcher>,
)
