package com.telmevel.editor.lsp

/**
 * Each call wraps whatever language is installed, so repeat calls nest wrappers.
 */
internal fun installLspLanguage(client: EditorLanguageServerClient) {
    // Wraps the editor's current language so completions go through the language server.
    client.editor.setEditorLanguage(
        client.LspLanguage(
            client.editor.editorLanguage,
            client.coroutineScope
        )
    )
}
