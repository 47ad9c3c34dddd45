/*
 * Holds a serializable watcher: a glob given as either a plain string or a RelativePattern, plus
 * an optional integer kind.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class FileSystemWatcher(
    val globPattern: OneOf<String, RelativePattern>,
    val kind: Int?
)
