package com.telmevel.editor.lsp

import com.telmevel.lsp.Command

private suspend fun executeQuickfixCommand(client: EditorLanguageServerClient, command: Command) {
    // A null serverClient skips the call; null arguments become an empty list.
    client.serverClient?.executeCommand(
        command.command,
        listOfNotNull(command.arguments)
    )
}
