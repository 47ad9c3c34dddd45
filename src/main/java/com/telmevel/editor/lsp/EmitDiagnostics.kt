/*
 * Pushes diagnostics into a shared flow without suspending, ignoring whether tryEmit succeeded.
 */
package com.telmevel.editor.lsp

import com.telmevel.lsp.Diagnostic

import kotlinx.coroutines.flow.MutableSharedFlow

internal fun emitDiagnostics(flow: MutableSharedFlow<List<Diagnostic>>, diagnostics: List<Diagnostic>) {
    flow.tryEmit(diagnostics)
}
