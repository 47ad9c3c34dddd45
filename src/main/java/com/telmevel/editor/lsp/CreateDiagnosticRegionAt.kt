/*
 * Passes an indexed diagnostic to the client's createDiagnosticRegion and returns the editor
 * region it builds.
 */
package com.telmevel.editor.lsp

import com.telmevel.lsp.Diagnostic

import io.github.rosemoe.sora.lang.diagnostic.DiagnosticRegion

internal suspend fun EditorLanguageServerClient.createDiagnosticRegionAt(
    index: Int,
    diagnostic: Diagnostic
): DiagnosticRegion {
    return createDiagnosticRegion(index, diagnostic)
}
