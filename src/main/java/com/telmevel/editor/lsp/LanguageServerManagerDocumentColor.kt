/*
 * Fetches color information for a whole file from the language client chosen by worktree and the
 * file's language id.
 */
package com.telmevel.editor.lsp

import com.telmevel.core.file.KxFile
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.lsp.ColorInformation
import com.telmevel.lsp.DocumentColorParams
import com.telmevel.lsp.TextDocumentIdentifier
import com.telmevel.project.Worktree

suspend fun LanguageServerManager.documentColor(worktree: Worktree, file: KxFile): Result<List<ColorInformation>> {
    val client = client(worktree, file.getLanguageId())
    // Unlike the other calls here, this client method takes a DocumentColorParams built around a
    // TextDocumentIdentifier for the URI.
    return client.documentColor(DocumentColorParams(TextDocumentIdentifier(file.getUriString())))
}
