package com.telmevel.editor.lsp

import com.telmevel.lsp.Command
import kotlinx.serialization.json.jsonArray

internal suspend fun executeQuickfixCommand(client: EditorLanguageServerClient, command: Command) {
    // A null serverClient skips the call; the arguments array is passed on as its elements, and
    // null arguments become an empty list.
    client.serverClient?.executeCommand(
        command.command,
        command.arguments?.jsonArray.orEmpty()
    )
}
