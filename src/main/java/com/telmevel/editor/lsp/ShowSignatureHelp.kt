/*
 * Requests signature help at a caret position by delegating to tryShowSignatureHelp.
 */
package com.telmevel.editor.lsp

import io.github.rosemoe.sora.text.CharPosition

internal suspend fun EditorLanguageServerClient.showSignatureHelp(position: CharPosition) {
    tryShowSignatureHelp(position)
}
