/*
 * Declares the notebook lifecycle handlers a server must provide: open, change, save and close,
 * each suspending on its protocol params.
 */
package com.telmevel.lsp.server

import com.telmevel.lsp.DidChangeNotebookDocumentParams
import com.telmevel.lsp.DidCloseNotebookDocumentParams
import com.telmevel.lsp.DidOpenNotebookDocumentParams
import com.telmevel.lsp.DidSaveNotebookDocumentParams

/**
 * Interface for notebook document service operations.
 */
interface NotebookDocumentService {
    /**
     * Unlike LanguageClient, none of these has a default body, so every implementation supplies
     * all four.
     */
    suspend fun didOpen(params: DidOpenNotebookDocumentParams)
    suspend fun didChange(params: DidChangeNotebookDocumentParams)
    suspend fun didSave(params: DidSaveNotebookDocumentParams)
    suspend fun didClose(params: DidCloseNotebookDocumentParams)
}
