/*
 * Hands a quickfix's workspace edit straight to the client for applying.
 */
package com.telmevel.editor.lsp

import com.telmevel.lsp.WorkspaceEdit

internal suspend fun applyQuickfixEdit(client: EditorLanguageServerClient, edit: WorkspaceEdit) {
    client.applyWorkspaceEdit(edit)
}
