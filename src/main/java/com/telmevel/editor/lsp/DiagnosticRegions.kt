/*
 * Builds editor diagnostic regions from language-server diagnostics, each in its own
 * Default-dispatcher coroutine, keeping input order.
 */
package com.telmevel.editor.lsp

import com.telmevel.lsp.Diagnostic

import io.github.rosemoe.sora.lang.diagnostic.DiagnosticRegion

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun EditorLanguageServerClient.diagnosticRegions(
    diagnostics: List<Diagnostic>
): List<DiagnosticRegion> = coroutineScope {
    // awaitAll keeps the deferred order, so region i matches diagnostic i; inside coroutineScope,
    // one failure cancels the rest and rethrows.
    diagnostics.mapIndexedAsync { i, diagnostic ->
        async(Dispatchers.Default) {
            createDiagnosticRegionAt(i, diagnostic)
        }
    }.awaitAll()
}
