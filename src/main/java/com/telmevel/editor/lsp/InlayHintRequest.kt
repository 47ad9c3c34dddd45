/*
 * Asks the language server for inlay hints using the stored params.
 */
package com.telmevel.editor.lsp

import com.telmevel.lsp.InlayHint
import com.telmevel.lsp.InlayHintParams

class InlayHintRequest(
    private val client: LanguageServerClient,
    private val params: InlayHintParams
) {
    suspend operator fun invoke(): List<InlayHint> {
        // A null reply becomes an empty list, so callers always get a list.
        return client.languageServer.textDocument.inlayHint(
            params = params
        ) ?: emptyList()
    }
}
