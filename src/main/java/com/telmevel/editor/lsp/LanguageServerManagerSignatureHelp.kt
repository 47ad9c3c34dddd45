/*
 * Asks the language client picked by worktree and the file's language id for signature help at a
 * given Position in the file, returning its Result unchanged.
 */
package com.telmevel.editor.lsp

import com.telmevel.core.file.KxFile
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.lsp.Position
import com.telmevel.lsp.SignatureHelp
import com.telmevel.project.Worktree

suspend fun LanguageServerManager.signatureHelp(worktree: Worktree, file: KxFile, position: Position): Result<SignatureHelp> {
    val client = client(worktree, file.getLanguageId())
    return client.signatureHelp(file.getUriString(), position)
}
