/*
 * Sends one document-color request with the stored params to the language server and returns the
 * color entries it reports.
 */
package com.telmevel.editor.lsp

import com.telmevel.lsp.ColorInformation
import com.telmevel.lsp.DocumentColorParams

class DocumentColorRequest(
    private val client: LanguageServerClient,
    private val params: DocumentColorParams,
) {
    suspend operator fun invoke(): List<ColorInformation> {
        return client.languageServer.textDocument.documentColor(
            params = params
        )
    }
}
