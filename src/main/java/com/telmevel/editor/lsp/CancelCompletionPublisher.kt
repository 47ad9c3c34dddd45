package com.telmevel.editor.lsp

private fun cancelCompletionPublisher(request: EditorLanguageServerClient.CompletionRequest) {
    // Cancels only the publisher belonging to this request.
    request.publisher.cancel()
}
