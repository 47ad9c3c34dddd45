package com.telmevel.lsp

import com.telmevel.core.file.KxFile
import com.telmevel.editor.lsp.LanguageServerManager
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.project.Worktree

/**
 * Format a document.
 *
 * @param worktree The worktree.
 * @param file The file in the worktree.
 * @param document Resolved document file.
 */
internal suspend fun formatDocument(worktree: Worktree, file: KxFile, document: KxFile) =
    with(LanguageServerManager.client(worktree, file.getLanguageId())) {
        // The client is picked by the worktree file's language id, but the request targets the
        // resolved document's URI.
        formatDocument(document.getUriString())
    }
