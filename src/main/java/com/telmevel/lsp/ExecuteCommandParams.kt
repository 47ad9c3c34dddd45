/*
 * Serializable request naming one command to run, with optional untyped JSON arguments that may be
 * null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ExecuteCommandParams(
    val command: String,
    val arguments: List<JsonElement>?
) : WorkDoneProgressParams()
