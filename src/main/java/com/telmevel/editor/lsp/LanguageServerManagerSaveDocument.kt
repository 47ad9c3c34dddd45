/*
 * Tells the file's language client about a save, passing the URI and the file's text.
 */
package com.telmevel.editor.lsp

import com.telmevel.core.file.KxFile
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.project.Worktree

suspend fun LanguageServerManager.saveDocument(worktree: Worktree, file: KxFile): Result<Unit> {
    val client = client(worktree, file.getLanguageId())
    // The text is read from the file at call time.
    return client.saveDocument(file.getUriString(), file.readText())
}
