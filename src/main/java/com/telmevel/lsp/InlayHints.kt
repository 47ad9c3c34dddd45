package com.telmevel.lsp

import com.telmevel.core.file.KxFile
import com.telmevel.editor.lsp.LanguageServerManager
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.lsp.InlayHintParams
import com.telmevel.lsp.Range
import com.telmevel.lsp.TextDocumentIdentifier
import com.telmevel.project.Worktree

/**
 * Request inlay hints for a range in a text document.
 *
 * @param worktree The worktree.
 * @param file The file in the worktree.
 * @param document Resolved document file.
 * @param range The range to show inlay hints.
 */
internal suspend fun inlayHints(worktree: Worktree, file: KxFile, document: KxFile, range: Range) =
    with(LanguageServerManager.client(worktree, file.getLanguageId())) {
        // The server sees only the resolved document's URI; the worktree file serves just to pick
        // the client.
        val identifier = TextDocumentIdentifier(document.getUriString())
        // The range is passed through as given.
        inlayHint(InlayHintParams(identifier, range))
    }
