package com.telmevel.lsp

import com.telmevel.core.file.KxFile
import com.telmevel.editor.lsp.LanguageServerManager
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.lsp.Position
import com.telmevel.project.Worktree

/**
 * Request hover details for a position in a text document.
 *
 * @param worktree The worktree.
 * @param file The file in the worktree.
 * @param document Resolved document file.
 * @param position The position to show hover.
 */
internal suspend fun hover(worktree: Worktree, file: KxFile, document: KxFile, position: Position) =
    with(LanguageServerManager.client(worktree, file.getLanguageId())) {
        // The position is forwarded unchanged and is read against the resolved document's URI, not
        // the worktree file.
        hover(document.getUriString(), position)
    }
