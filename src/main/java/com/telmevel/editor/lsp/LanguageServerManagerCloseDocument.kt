/*
 * Closes a file on its language client, then drops that URI's entry from documentVersions.
 */
package com.telmevel.editor.lsp

import com.telmevel.core.file.KxFile
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.project.Worktree

suspend fun LanguageServerManager.closeDocument(worktree: Worktree, file: KxFile): Result<Boolean> {
    val client = client(worktree, file.getLanguageId())
    val res = client.closeDocument(file.getUriString())

    // The entry is removed even when res holds a failure.
    documentVersions.remove(file.getUriString())
    return res
}
