/*
 * Requests completion items at a zero-argument-free line and character position in a file from the
 * language client chosen by worktree and the file's language id, returning its Result unchanged.
 */
package com.telmevel.editor.lsp

import com.telmevel.core.file.KxFile
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.lsp.CompletionItem
import com.telmevel.project.Worktree

suspend fun LanguageServerManager.completion(
    worktree: Worktree,
    file: KxFile,
    line: Int,
    character: Int
): Result<List<CompletionItem>> {
    val client = client(worktree, file.getLanguageId())
    return client.completion(file.getUriString(), line, character)
}
