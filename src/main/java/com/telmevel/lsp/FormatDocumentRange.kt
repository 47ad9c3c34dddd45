package com.telmevel.lsp

import com.telmevel.core.file.KxFile
import com.telmevel.editor.lsp.LanguageServerManager
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.lsp.Range
import com.telmevel.project.Worktree

/**
 * Format a document range.
 *
 * @param worktree The worktree.
 * @param file The file in the worktree.
 * @param document Resolved document file.
 * @param range The range to format.
 */
internal suspend fun formatDocumentRange(
    worktree: Worktree,
    file: KxFile,
    document: KxFile,
    range: Range,
) = with(LanguageServerManager.client(worktree, file.getLanguageId())) {
    // The client comes from the worktree file's language id; the range is forwarded unchanged and
    // applies to the resolved document.
    formatDocumentRange(document.getUriString(), range)
}
