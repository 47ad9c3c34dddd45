/*
 * Declares what a language-server adapter can ask of its host: report a status, get a download
 * directory and shell environment, read files, look up commands, and get the worktree's id and
 * root path.
 */
package com.telmevel.editor.language

import com.telmevel.settings.WorktreeId
import kotlin.Result
import okio.Path

interface LspAdapterDelegate {
    fun updateStatus(language: String, status: BinaryStatus)

    suspend fun languageServerDownloadDir(name: String): Path

    suspend fun shellEnv(): HashMap<String, String>

    suspend fun readTextFile(path: Path): Result<String>

    suspend fun which(command: String): Path?

    fun worktreeId(): WorktreeId

    fun worktreeRootPath(): Path
}
