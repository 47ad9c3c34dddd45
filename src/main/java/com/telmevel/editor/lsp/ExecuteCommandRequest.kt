/*
 * Runs a named workspace command with JSON arguments on the language server and returns its reply
 * wrapped in a Result.
 */
package com.telmevel.editor.lsp

import arrow.core.raise.result

import com.telmevel.lsp.ExecuteCommandParams

import kotlinx.serialization.json.JsonElement

class ExecuteCommandRequest(
    private val command: String,
    private val args: List<JsonElement>,
    private val client: LanguageServerClient
) {
    /**
     * Arrow's result builder turns an exception thrown by the call into a failed Result instead of
     * letting it propagate.
     */
    suspend operator fun invoke(): Result<JsonElement> = result {
        val params = ExecuteCommandParams(command, args)
        client.languageServer.workspace.executeCommand(params)
    }
}
