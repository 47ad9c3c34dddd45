/*
 * Tells the language server manager when a file tab closes or a file is saved, falling back to
 * file.parentAsWorktreeOrSelf() when no worktree is given.
 */
package com.telmevel.viewmodel

import com.telmevel.core.file.KxFile
import com.telmevel.editor.lsp.LanguageServerManager
import com.telmevel.editor.lsp.closeDocument
import com.telmevel.editor.lsp.saveDocument
import com.telmevel.project.Worktree
import com.telmevel.project.parentAsWorktreeOrSelf

suspend fun onCloseFileTab(
    worktree: Worktree?,
    file: KxFile
) {
    // Any failure is caught and dropped, so neither function throws to its caller.
    runCatching {
        LanguageServerManager.closeDocument(worktree ?: file.parentAsWorktreeOrSelf(), file)
    }
}

suspend fun onSaveFile(
    worktree: Worktree?,
    file: KxFile
) {
    runCatching {
        LanguageServerManager.saveDocument(worktree ?: file.parentAsWorktreeOrSelf(), file)
    }
}
