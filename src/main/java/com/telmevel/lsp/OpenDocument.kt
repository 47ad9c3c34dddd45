package com.telmevel.lsp

import com.telmevel.core.file.KxFile
import com.telmevel.editor.lsp.LanguageServerManager
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.project.Worktree

/**
 * Open a document.
 *
 * @param worktree The worktree.
 * @param file The file in the worktree.
 * @param document Resolved document file.
 */
internal suspend fun openDocument(worktree: Worktree, file: KxFile, document: KxFile) =
    with(LanguageServerManager.client(worktree, file.getLanguageId())) {
        val uri = document.getUriString()
        // The language id sent here comes from the document, while the client above was chosen by
        // the worktree file's id.
        val languageId = document.getLanguageId()
        // The version counter is keyed by the same document URI sent to the server.
        val version = LanguageServerManager.nextVersion(document.getUriString())
        val content = document.readText()

        openDocument(uri, languageId, version, content)
    }
