/*
 * Passes the edit carried in the parameters to the client to apply.
 */
package com.telmevel.editor.lsp

import com.telmevel.lsp.ApplyWorkspaceEditParams

internal suspend fun applyWorkspaceEditRequest(client: EditorLanguageServerClient, params: ApplyWorkspaceEditParams) {
    client.applyWorkspaceEdit(params.edit)
}
