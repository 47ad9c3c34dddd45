/*
 * Stops a completion request by cancelling the publisher it carries.
 */
package com.telmevel.editor.lsp

internal suspend fun cancelCompletionPublisher(request: EditorLanguageServerClient.CompletionRequest) {
    request.publisher.cancel()
}
