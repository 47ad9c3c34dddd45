/*
 * Adds the sorted items to the request's publisher, then asks it to update its list.
 */
package com.telmevel.editor.lsp

import com.telmevel.editor.lsp.completion.LspCompletionItem

internal fun updateCompletionList(
    request: EditorLanguageServerClient.CompletionRequest,
    sortedItems: List<LspCompletionItem>
) {
    request.publisher.apply {
        addItems(sortedItems)
        updateList()
    }
}
