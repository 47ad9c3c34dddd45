/*
 * Requests code actions for one diagnostic in a file from the language client matched by worktree
 * and the file's language id.
 */
package com.telmevel.editor.lsp

import com.telmevel.core.file.KxFile
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.lsp.CodeAction
import com.telmevel.lsp.Command
import com.telmevel.lsp.Diagnostic
import com.telmevel.lsp.types.OneOf
import com.telmevel.project.Worktree

suspend fun LanguageServerManager.codeAction(
    worktree: Worktree,
    file: KxFile,
    diagnostic: Diagnostic
): Result<List<OneOf<Command, CodeAction>>> {
    val client = client(worktree, file.getLanguageId())
    // Each entry in the returned list is a OneOf holding either a Command or a CodeAction.
    return client.codeAction(file.getUriString(), diagnostic)
}
