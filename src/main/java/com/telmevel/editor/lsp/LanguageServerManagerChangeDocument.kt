/*
 * Sends an edited file's complete new text to the language client picked by worktree and the
 * file's language id.
 */
package com.telmevel.editor.lsp

import com.telmevel.core.file.KxFile
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.project.Worktree

suspend fun LanguageServerManager.changeDocument(worktree: Worktree, file: KxFile, newText: String): Result<Unit> {
    val client = client(worktree, file.getLanguageId())
    // A version is drawn per URI string before the text is sent.
    val version = nextVersion(file.getUriString())
    return client.changeDocument(file.getUriString(), version, newText)
}
