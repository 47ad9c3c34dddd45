/*
 * Converts server completion items into editor items that all share one prefix length, working in
 * parallel.
 */
package com.telmevel.editor.lsp

import com.telmevel.editor.lsp.completion.LspCompletionItem
import com.telmevel.lsp.CompletionItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Converts the items in chunks of 25, each chunk on the default dispatcher.
internal suspend fun collectCompletionItems(
    completionItems: List<CompletionItem>,
    prefixLength: Int
): List<LspCompletionItem> {
    return coroutineScope {
        // awaitAll returns results in chunk order, so the output order matches the input; 60 items
        // make chunks of 25, 25 and 10.
        completionItems.chunked(25).map { chunk ->
            async(Dispatchers.Default) {
                chunk.map { LspCompletionItem(it, prefixLength) }
            }
        }.awaitAll().flatten()
    }
}
