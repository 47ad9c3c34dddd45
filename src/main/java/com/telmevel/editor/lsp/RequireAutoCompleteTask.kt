/*
 * Runs a completion request through the client's own completion processing.
 */
package com.telmevel.editor.lsp

internal suspend fun requireAutoCompleteTask(
    client: EditorLanguageServerClient,
    request: EditorLanguageServerClient.CompletionRequest
) {
    client.processCompletionRequest(request)
}
