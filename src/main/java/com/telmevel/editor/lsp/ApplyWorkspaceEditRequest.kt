package com.telmevel.editor.lsp

import com.telmevel.lsp.ApplyWorkspaceEditParams

private suspend fun applyWorkspaceEditRequest(client: EditorLanguageServerClient, params: ApplyWorkspaceEditParams) {
    // Only params.edit is used; other fields of the params are ignored.
    client.applyWorkspaceEdit(params.edit)
}
